/*
 * Pairs a storage bucket with its CDN names, domain and origin URL.
 */
package com.quanevan.service.user.model;

public class SCdnConfigPair {

    // 云存储空间名称
    public String bucketName;
    public String cdn;
    public String cdnName;
    // 域名
    public String domain;
    public String ossOriginalUrl;
}
