/*
 * Holds the startup settings the client gets: server, time zone, base URL maps, download and CDN
 * settings, feature switches and app version text.
 */
package com.quanevan.service.user.model;

import com.quanevan.common.app.eLan;
import com.quanevan.service.common.BaseResponse;

import java.util.List;
import java.util.Map;

public class StartupResponse extends BaseResponse {
    public String timeZone;
    public String serverId;
    public List<Map<String, String>> baseUrls;
    public String loginServiceBaseUrl; //不下发则没有值
    public eSubjectType subject; // 当前学科类型
    public int assessType; // 评测方式
    public SLogConfig logConfig;  //数据采集配置
    public List<SDownloadConfig> dlUrls; //下载地址配置
    public int liveTaskMaxUserId; //不下发则没有值
    public eLan language;
    public String courseTypes;//老师端课程类型
    public String downloadUrl;//app下载链接
    public int enableGotoSchool;//1到校，0不到校，不下发则不到校
    public int enableRegister;//开放注册选项，1打开0不开放，默认不下发为关闭
    public List<SCdnConfigPair> cdnUrls;
    public String appVersion;
    public String appVersionDesc;
    public String appVersionOption;
    public String appVersionOptionDesc;
    public boolean useNewHomepage;//是否使用新版首页

    /**
     * The reply counts as valid only when baseUrls is non-null and holds at least one map; the
     * other fields are not checked.
     */
    @Override
    public boolean isValidResponse() {
        return (baseUrls != null && baseUrls.size() > 0);
    }
}
