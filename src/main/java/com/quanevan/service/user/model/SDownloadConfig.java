/*
 * Entries are told apart by key, and each key maps to one url.
 */
package com.quanevan.service.user.model;

/**
 * One download address: a key and its url.
 */
public class SDownloadConfig {
	public String key;
	public String url;
}
