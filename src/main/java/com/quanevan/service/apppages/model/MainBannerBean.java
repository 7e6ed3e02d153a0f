/*
 * Describes one banner page of the main screen and exposes its routing data through
 * iMainModuleDataBase, the same interface MainDataBean implements, so callers can handle banners
 * and module items alike. The constructor fills the display and routing fields; moduleId, the oss
 * fields, moduleTitleKey and industryType are assigned directly on the public fields afterwards or
 * keep their defaults.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.common.app.eIndustryType;

import solid.ren.skinlibrary.b.i;

public class MainBannerBean implements iMainModuleDataBase {

    public int index;// 该banner为第几页
    public String picUrl;//bannerUrl
    public String moduleTitle;//标题
    public String moduleTitleKey;//国际化取值使用的key
    public eSourceType sourceType;//类型， 系统 或 自定义的
    public String moduleLinkUrl;//自定义的需要link的url
    public eApplyType moduleApplyType;//自定义的影音或文章
    public String moduleId;//自定义 的影音或文章的id
    public eMainItemActionType moduleActionType;//如果系统的 eMainItemActionType
    public eMainItemActionType ossModuleActionType;//oss获取的eMainItemActionType
    public boolean hot;
    /**
     * Defaults to All unless assigned; no constructor parameter sets it.
     */
    public eIndustryType industryType = eIndustryType.All;
    public String ossModuleUrl;//oss跳转的地址

    public boolean showTitle;

    public MainBannerBean(int index, String picUrl, String moduleTitle, eSourceType sourceType, eApplyType moduleApplyType, String moduleLinkUrl, eMainItemActionType moduleActionType, boolean hot, boolean showTitle) {
        this.index = index;
        this.picUrl = picUrl;
        this.moduleTitle = moduleTitle;
        this.sourceType = sourceType;
        this.moduleApplyType = moduleApplyType;
        this.moduleLinkUrl = moduleLinkUrl;
        this.moduleActionType = moduleActionType;
        this.hot = hot;
        this.showTitle = showTitle;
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
     * Returns only the system action type; the oss-derived one is exposed separately by
     * getOssModuleActionType.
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

    /**
     * Returns i.a's result for moduleTitleKey and moduleTitle; if the key was never assigned, null
     * is passed as the first argument.
     */
    public String getModuleTitle() {
        return i.a(moduleTitleKey, moduleTitle);
    }

    @Override
    public eIndustryType getIndustryType() {
        return industryType;
    }

}
