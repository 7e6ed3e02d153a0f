/*
 * Holds the account-service URLs on one shared instance, urls, whose fields ServiceUrls.setBaseUrl
 * can set by name. deviceId is static instead.
 */
package com.quanevan.service.common.global;

/**
 * URLs of the account (center) service. Set at run time like ServiceUrls.
 */
public class GlobalConfig {
    public static final GlobalConfig urls = new GlobalConfig();

    /**
     * Sent by the device signer.
     */
    public static String deviceId;

    public String centerUserBaseUrl;
    public String LoginServiceBaseUrl;
    /**
     * Ends in "/".
     */
    public String BaseUrl;
}
