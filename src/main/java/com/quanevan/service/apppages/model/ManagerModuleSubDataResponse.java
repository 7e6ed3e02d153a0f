/*
 * Response carrying subassemblies, with a first-match lookup by action type.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ManagerModuleSubDataResponse extends BaseResponse {

    public List<SubassemblyBean> subassemblys;


    public SubassemblyBean getBeanWithActionType(eMainItemActionType type) {
        if (subassemblys != null) {
            for (SubassemblyBean bean : subassemblys) {
                // Compares against getModuleActionType, which maps the stored type through
                // getOriginalType; returns null when the list is null or nothing matches.
                if (type == bean.getModuleActionType()) {
                    return bean;
                }
            }
        }
        return null;
    }
}
