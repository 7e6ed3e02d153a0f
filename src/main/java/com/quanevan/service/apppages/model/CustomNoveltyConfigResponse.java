/*
 * Parsed reply for the template in use: the template with its areas, plus home, start, logo-click
 * and vertical settings. MainPageTemplate searches its areas, either for a type's module list or
 * for the first module with a given action type. useUI4 reports which UI generation applies from
 * the template version, and the two overrides expose the logo-click fields through
 * iMainCustomConfigInterface.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.eSubjectType;

import java.util.List;

public class CustomNoveltyConfigResponse extends BaseResponse implements iMainCustomConfigInterface {
    public MainPageTemplate template;
    public String homeImageUrl;
    public String  startImageUrl;
    public String  logoClickType;
    public String  logoClickUrl;
    public String  verticalUrl;

    public static class MainPageTemplate{
        private String defaultTemplateId;/*默认模板ID*/
        private String title;/* 默认模板名称*/
        private eSubjectType courseType;/*所属学段*/
        private int instId;/*机构Id*/
        private String instName;
        public List<AreasModel> areas;    /*版块列表*/
        private String templateVersion;/*版本号*/
        public String templateType;/*模板类型*/

        public void setInstName(String instName)
        {
            this.instName = instName;
        }

        public String getInstName()
        {
            return instName;
        }

        /**
         * Returns the module list of the first area with the given type, or null when none
         * matches. areas must not be null here, unlike getSubassemblyByActionType, which checks
         * it.
         */
        public List<SubassemblyBean> getSubassemblyListByAreaType(eAreaType areaType) {
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).areaType == areaType) {
                    return areas.get(i).subassemblys;
                }
            }
            return null;
        }

        /**
         * A null action type, or null or empty areas, gives null. Areas are searched in order and
         * empty ones are skipped, so the first matching module in template order is returned.
         */
        public SubassemblyBean getSubassemblyByActionType(eMainItemActionType actionType) {
            if(actionType == null){
                return null;
            }
            if(areas!=null && areas.size()>0){
                for (int i = 0; i < areas.size(); i++) {
                    AreasModel areasModel = areas.get(i);
                    if (!areasModel.isEmpty()) {
                        for (SubassemblyBean subassemblyBean:areasModel.subassemblys){
                            if(subassemblyBean.getModuleActionType() == actionType){
                                return subassemblyBean;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Only a version that equals "v1" exactly selects the older UI. A null version or any other
     * value, such as "v2", gives true, and a missing template gives false.
     */
    public boolean useUI4() {
        if(this.template !=null){
            return !("v1".equals(this.template.templateVersion));
        }
        return false;
    }

    @Override
    public String getLogoClickType() {
        return logoClickType;
    }

    @Override
    public String getLogoClickUrl() {
        return logoClickUrl;
    }

}
