/*
 * Describes one package by key and version, with the url to fetch it and its MD5.
 */
package com.quanevan.service.user.model;

/**
 * A downloadable language package.
 */
public class LanguagePackge {
	public String key;
	public int version;
	public String packageUrl;
	public String packageMd5;
	public ePackageType packageType;
}
