/*
 * Wraps a new InstInfo filled by one of two constructors, each of which sets a different subset of
 * its fields.
 */
package com.quanevan.service.social.model;

public class gson_InstInfo {

    public InstInfo InstInfo;

    /**
     * Copies all eight arguments onto the new InstInfo; instId and logoUrl are left untouched.
     */
    public gson_InstInfo(String code, String title, String contractor, String mobile, String smsMobile, String email, String appLogoUrl, boolean hasLogoChange) {
        this.InstInfo = new InstInfo();
        this.InstInfo.code = code;
        this.InstInfo.title = title;
        this.InstInfo.contractor = contractor;
        this.InstInfo.mobile = mobile;
        this.InstInfo.smsMobile = smsMobile;
        this.InstInfo.email = email;
        this.InstInfo.appLogoUrl = appLogoUrl;
        this.InstInfo.hasLogoChange = hasLogoChange;
    }

    //演示校园需要的 instinfo
    public gson_InstInfo(String instId, String title, String logoUrl) {
        // Sets only instId, title and logoUrl; the fields set by the other constructor keep
        // whatever InstInfo initializes them to.
        this.InstInfo = new InstInfo();
        this.InstInfo.instId = instId;
        this.InstInfo.title = title;
        this.InstInfo.logoUrl = logoUrl;
    }
}
