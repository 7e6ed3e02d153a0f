/*
 * Describes one downloadable package for a device type, app type and language, with its int
 * version and core version, package type, URL and MD5 checksum.
 */
package com.quanevan.service.social.model;

import com.quanevan.common.app.eLan;
import com.quanevan.service.user.model.ePackageType;

public class SPromptPackageArgu {

    public eDeviceType deviceType;
    public eAppType appType;
    public eLan lan;
    public int version;
    public int coreVersion;
    public String description;
    public String key;
    public ePackageType packageType;
    public String packageUrl;
    public String packageMd5;
}
