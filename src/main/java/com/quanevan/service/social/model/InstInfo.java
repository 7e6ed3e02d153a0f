/*
 * Serializable institution record of ids, contact data and two logo URLs, plus the hasLogoChange
 * flag, all set directly.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * Institution details as sent when editing the institution or creating a demo campus.
 */
public class InstInfo implements Serializable {

    public String instId;
    public String code;
    public String title;
    public String contractor;
    public String mobile;
    public String smsMobile;
    public String email;
    public String logoUrl;
    public String appLogoUrl;
    public boolean hasLogoChange;
}
