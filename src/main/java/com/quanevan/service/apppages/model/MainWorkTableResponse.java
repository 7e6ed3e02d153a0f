/*
 * Response for the work table: a public area list plus a common-module list reachable only through
 * its setter and getter, which store and return the same reference.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class MainWorkTableResponse extends BaseResponse {

    public List<MainAreasBean> areasBeanList;
    private List<MainDataBean> mCommonModuleBeans;

    public void setCommonModuleBeans(List<MainDataBean> commonModuleBeans) {
        mCommonModuleBeans = commonModuleBeans;
    }

    public List<MainDataBean> getCommonModuleBeans() {
        return mCommonModuleBeans;
    }
}
