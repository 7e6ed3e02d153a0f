/*
 * Models one tappable module on the main screen or work table and, like MainBannerBean, exposes
 * its routing data through iMainModuleDataBase. A bean is either system-sourced, routed by
 * moduleActionType and possibly ossModuleUrl, or custom-sourced, routed by moduleApplyType with
 * moduleLinkUrl or moduleId; createSystemModule and createCustomModule switch between these. The
 * display name goes through i.a with its key, and defaultInCommonUse marks modules kept in the
 * common-use list.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.common.app.eIndustryType;

import solid.ren.skinlibrary.b.i;

public class MainDataBean implements iMainModuleDataBase {

    //************系统类（2） required******************/
    public String moduleName;//模块名称，即保存本地的key ，如"点播影音"
    public String moduleNameKey;//模块名称，即保存本地的key ，如"点播影音"   关联资源文件中的string.xml的key、values-en下的string.实现国际化
    public int defaultIcon;//默认图标对应的R.id.xx
    public eMainItemActionType moduleActionType;//如果系统的 eMainItemActionType
    //******************系统类（3） optional*****************/
    public String moduleIconUrl;//模块图标的路径

    //*************自定义的 必填（3）***************************/
    public eSourceType sourceType;//类型， 系统 或 自定义的
    public String moduleLinkUrl;//自定义的需要link的url
    public eApplyType moduleApplyType;//自定义的影音或文章
    //******************自定义类（1） optional*****************/
    public String moduleId;//自定义 的影音或文章的id

    //*****************oss获取的MainDataBean需要的跳转属性*******************/
    public String ossModuleUrl;//oss跳转的地址
    public eMainItemActionType ossModuleActionType;//oss获取的eMainItemActionType
    public eMainItemActionType superModuleType;//本模块是属于哪个父模块的点击类型，（普通用户，老师，机构，机构管理）
    //******************常用功能模块属性*****************/
    public boolean defaultInCommonUse;//是否在常用功能里常驻

    public boolean showTitle;

    /**
     * Defaults to All; no constructor or setter here changes it.
     */
    public eIndustryType industryType = eIndustryType.All;

    /**
     * 用使用系统模块
     * @param actionType 系统模块能跳转的类型
     * @param url oss跳转的地址
     */
    public void createSystemModule(eMainItemActionType actionType, String url){
        // Only the system routing fields are written; moduleApplyType, moduleLinkUrl and moduleId
        // from an earlier createCustomModule call stay as they were, so a reader must branch on
        // sourceType.
        this.sourceType = eSourceType.system;
        this.moduleActionType = actionType;
        // The url lands in ossModuleUrl, not moduleLinkUrl, so getOssModuleUrl is the getter that
        // returns it.
        this.ossModuleUrl = url;
    }

    /**
     * 用使用自定义模块
     * @param applyType 自定义模块跳转到 云课or文章
     * @param linkUr 自定义模块跳转的herf 路径（文章时使用）
     * @param moduleId 自定义模块跳转影音的moduleId
     */
    public void createCustomModule(eApplyType applyType, String linkUr, String moduleId){
        // Likewise leaves moduleActionType and ossModuleUrl untouched; only sourceType tells which
        // set of fields is in effect.
        this.sourceType = eSourceType.custom;
        this.moduleApplyType = applyType;
        this.moduleLinkUrl = linkUr;
        this.moduleId = moduleId;
    }

    /**
     *
     * @param moduleName 系统模块的名称
     * @param moduleIconUrl 系统模块图标
     * @param defaultIcon 默认的系统模块图标
     * @param sourceType eSourceType
     * @param showTitle 是否显示title
     */
    public MainDataBean(String moduleName, String moduleIconUrl, int defaultIcon, eSourceType sourceType, boolean showTitle) {
        // Unlike the deprecated constructors, this one takes sourceType from the caller and leaves
        // moduleActionType null until createSystemModule or setClickAction sets it.
        this.moduleName = moduleName;
        this.moduleIconUrl = moduleIconUrl;
        this.defaultIcon = defaultIcon;
        this.sourceType = sourceType;
        this.showTitle = showTitle;
    }


    @Deprecated
    public MainDataBean(String moduleName, int defaultIcon, eMainItemActionType type) {
        // Each deprecated constructor forces sourceType to system.
        this.sourceType = eSourceType.system;
        this.moduleActionType = type;
        this.moduleName = moduleName;
        this.defaultIcon = defaultIcon;
    }

    @Deprecated
    public MainDataBean(String moduleName, String moduleIconUrl, eMainItemActionType type) {
        this.sourceType = eSourceType.system;
        this.moduleActionType = type;
        this.moduleName = moduleName;
        this.moduleIconUrl = moduleIconUrl;
    }

    /**
     * Leaves moduleActionType null, so getMainItemActionType returns null until setClickAction is
     * called.
     */
    @Deprecated
    public MainDataBean(String moduleName, String moduleIconUrl) {
        this.sourceType = eSourceType.system;
        this.moduleName = moduleName;
        this.moduleIconUrl = moduleIconUrl;
    }

    /**
     * 设置moduleActionType
     * @param actionType moduleActionType
     */
    public void setClickAction(eMainItemActionType actionType){
        this.moduleActionType = actionType;
    }


    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleIconUrl(String moduleIconUrl) {
        this.moduleIconUrl = moduleIconUrl;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    //oss获取的数据 独有的
    public void setOssModuleUrl(String ossModuleUrl) {
        // Writes the same field that createSystemModule fills from its url argument.
        this.ossModuleUrl = ossModuleUrl;
    }

    @Override
    public eIndustryType getIndustryType() {
        return industryType;
    }

    @Override
    public eSourceType getSourceType() {
        return sourceType;
    }

    @Override
    public eApplyType getApplyType() {
        return moduleApplyType;
    }

    @Override
    public String getModuleLinkUrl() {
        return moduleLinkUrl;
    }

    @Override
    public String getModuleId() {
        return moduleId;
    }

    /**
     * Returns the system action; superModuleType and ossModuleActionType are separate fields with
     * their own getters.
     */
    @Override
    public eMainItemActionType getMainItemActionType() {
        return moduleActionType;
    }

    @Override
    public String getOssModuleUrl() {
        return ossModuleUrl;
    }

    @Override
    public eMainItemActionType getOssModuleActionType() {
        return ossModuleActionType;
    }

    public eMainItemActionType getSuperModuleType() {
        return superModuleType;
    }

    public boolean isDefaultInCommonUse() {
        return defaultInCommonUse;
    }

    public void setDefaultInCommonUse(boolean defaultInCommonUse) {
        this.defaultInCommonUse = defaultInCommonUse;
    }

    /**
     * Uses moduleNameKey with moduleName through i.a; no setter here assigns moduleNameKey, so it
     * is set only by writing the public field.
     */
    public String getModuleName(){
        return i.a(moduleNameKey, moduleName);
    }
}
