/*
 * Flat holder of institution code and id, server id, page and token, all set by the constructor.
 * isForApp is private, has no accessor and is fixed at 1 by the constructor.
 */
package com.quanevan.service.social.model;

public class gson_WechatProgSchemeUrlArgu {
    public String page;
    public String token;
    private int isForApp;
    public String instCode;
    public String instId;
    public String serverId;

    public gson_WechatProgSchemeUrlArgu(String instCode, String instId, String serverId, String page, String token) {
        this.instCode = instCode;
        this.instId = instId;
        this.serverId = serverId;
        this.page = page;
        this.token = token;
        isForApp = 1;
    }
}
