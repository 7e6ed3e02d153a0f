/*
 * Parsed reply for the full page configuration: click and colour settings, start and home images,
 * and lists of modules and page items. ModulesBean can also be built locally from a
 * SubassemblyBean through its two factories. Both nested beans can stand in as placeholders: the
 * get-fake factories fill in the shared sentinel id and name, and the is-fake checks recognise
 * that pairing.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CustomConfigResponse extends BaseResponse {

    /**
     * Sentinel id and name shared by the ModulesBean and ItemsBean placeholders. They are not
     * final, so any change here also changes what the is-fake checks accept.
     */
    private static String FakeId = "-11";
    private static String FakeNme = "fakeName";

    public String clickType;
    public String clickUrl;
    public String usedColor;
    public String logoUrl;
    public String startPageUrl;
    public String homePageUrl;
    public List<ModulesBean> modules;
    public List<ItemsBean> items;

    public static class ModulesBean {
        public String moduleId;
        public String moduleLogUrl;
        public String moduleName;
        public eMainModuleRoleType moduleType;

        /**
         * Kept as a string, not a boolean.
         */
        public String hasHide;
        public eMainItemActionType moduleActionType;
        public String moduleLinkUrl;
        public eSourceType sourceType;
        public eApplyType moduleApplyType;
        public eMainModuleRangeType moduleRangeType;
        public String index;

        /**
         * Copies bean.id into moduleId. Title, card picture, module type and action type come from
         * the bean's derived getters, not from its raw fields, and the range type comes from the
         * caller.
         */
        public static ModulesBean createEduCenterDataWithNewUiData(SubassemblyBean bean,eMainModuleRangeType moduleRangeType){
            ModulesBean modulesBean =  new ModulesBean();
            modulesBean.moduleId = bean.id;
            modulesBean.moduleName = bean.getItemTitle();
            modulesBean.moduleLogUrl = bean.getModuleCardPictureUrl();
            modulesBean.moduleLinkUrl = bean.moduleLinkUrl;
            modulesBean.sourceType = bean.sourceType;
            modulesBean.moduleApplyType = bean.moduleApplyType;
            modulesBean.moduleType = bean.toModuleType();
            modulesBean.moduleActionType = bean.getModuleActionType();
            modulesBean.moduleRangeType = moduleRangeType;
            return modulesBean;
        }

        /**
         * Identical to the method above except that moduleId comes from bean.moduleId instead of
         * bean.id. Choosing the wrong factory gives a module the other id.
         */
        public static ModulesBean createEduCenterDataWithNewUiDataV4(SubassemblyBean bean,eMainModuleRangeType moduleRangeType){
            ModulesBean modulesBean =  new ModulesBean();
            modulesBean.moduleId = bean.moduleId;
            modulesBean.moduleName = bean.getItemTitle();
            modulesBean.moduleLogUrl = bean.getModuleCardPictureUrl();
            modulesBean.moduleLinkUrl = bean.moduleLinkUrl;
            modulesBean.sourceType = bean.sourceType;
            modulesBean.moduleApplyType = bean.moduleApplyType;
            modulesBean.moduleType = bean.toModuleType();
            modulesBean.moduleActionType = bean.getModuleActionType();
            modulesBean.moduleRangeType = moduleRangeType;
            return modulesBean;
        }

        /**
         * Leaves every field except id and name at its default, so moduleActionType stays null,
         * which isFakeModuleBean requires.
         */
        public static ModulesBean getFakeModuleBean()
        {
            ModulesBean modulesBean = new ModulesBean();
            modulesBean.moduleId = CustomConfigResponse.FakeId;
            modulesBean.moduleName = CustomConfigResponse.FakeNme;
            return modulesBean;
        }

        /**
         * All three checks must pass. A bean that has the sentinel id and name but a non-null
         * action type is treated as a real module.
         */
        public boolean isFakeModuleBean()
        {
            return CustomConfigResponse.FakeId.equals(this.moduleId)
                    && CustomConfigResponse.FakeNme.equals(this.moduleName)
                    && this.moduleActionType == null;
        }
    }

    public static class ItemsBean {

        public String id;
        public String itemIconUrl;
        public String itemCardPhoneUrl;
        public String itemCardPadUrl;
        public String changeCover;
        public String hasHide;
        public String changeIcon;
        public eMainItemRoleType pageType;
        public String courseType;
        public int index;
        public String itemName;
        public eMainItemActionType itemActionType;
        public boolean deleted;
        public boolean move;
        public String instId;

        /**
         * Only the resource id is kept here; the check the comment describes is not done in this
         * class.
         */
        public String defaultCardId;//云服务器配置返回的图片resId，需要本地先校验，校验成功再使用
        public String defaultPhoneId;//云服务器配置返回的图片resId，需要本地先校验，校验成功再使用
        public String defaultIconId;/*默认图标ID，使用该ID 可额外配套一份默认图标*/

        //幼儿园兼容数据
        public eMainItemLocationType itemLocation;
        public String imageDefaultId;/*该模块使用哪个默认的modelCard 默认图片ID*/

        /**
         * Same three-part test as isFakeModuleBean, applied to id, itemName and itemActionType.
         */
        public boolean isFakeItemBean()
        {
            return CustomConfigResponse.FakeId.equals(this.id)
                    && CustomConfigResponse.FakeNme.equals(this.itemName)
                    && this.itemActionType == null;
        }

        /**
         * Fills only id and itemName, so itemActionType stays null and the bean passes
         * isFakeItemBean.
         */
        public static ItemsBean getFakeItemBean()
        {
            ItemsBean itemsBean = new ItemsBean();
            itemsBean.id = CustomConfigResponse.FakeId;
            itemsBean.itemName = CustomConfigResponse.FakeNme;
            return itemsBean;
        }
    }
}
