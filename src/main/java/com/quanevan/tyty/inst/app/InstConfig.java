/*
 * Reads the institution build settings from the bundled InstConfig.properties asset once, at
 * construction, into public fields. Unset strings stay null except language, which defaults to
 * "0", and appType and industryType, which default to "4" and Education. Booleans default to
 * false.
 */
package com.quanevan.tyty.inst.app;

import android.text.TextUtils;
import android.util.Log;

import com.quanevan.common.app.eIndustryType;
import com.quanevan.common.config.PropertiesReader;

/**
 * 机构端的特殊配置
 *
 */
public class InstConfig {

    public String institutionCode;//应用 机构Code
    public String institutionGroup;//需要设置组
    public boolean hasPrivacyPolicy;//是否有隐私协议
    public boolean hasDefaultWxAppId; //是否要wxid
    public boolean isAppStore;

    public String language;//机构语言
    public String hostAppInstId;//获取实例的的机构ID
    public String appType;//应用类型
    public String hostAppInstCode;//获取实例的机构Code
    public String industryType;//行业类型

    public InstConfig() {
        PropertiesReader props = new PropertiesReader("/assets/InstConfig.properties");
        this.institutionCode = props.getString("institutionCode", null);
        // The group is read from the key "IG", and the WeChat flag below from "hasDefaultWxAppID",
        // so the properties file must use these spellings.
        this.institutionGroup = props.getString("IG", null);
        this.hasPrivacyPolicy = props.getBoolean("hasPrivacyPolicy", false);
        this.hasDefaultWxAppId = props.getBoolean("hasDefaultWxAppID", false);
        this.isAppStore = props.getBoolean("isAppStore", false);
        this.language = props.getString("language", "0");

        this.hostAppInstId = props.getString("hostAppInstId", null); // 用于获取实例的的机构ID
        this.appType = props.getString("appType", null); // 应用类型
        this.hostAppInstCode = props.getString("hostAppInstCode", null); // 用于获取实例的的机构Code
        this.industryType = props.getString("industryType", null); // 行业类型

        //未配置时使用默认值
        if (TextUtils.isEmpty(appType)) {
            appType = "4";
            Log.d("hy", "InstKidsConfig appType == null ");
        }
        if (TextUtils.isEmpty(industryType)) {
            industryType = eIndustryType.Education.toString();
            Log.d("hy", "InstKidsConfig industryType == null ");
        }
    }

}
