/*
 * Three plain strings; nothing here checks or formats them.
 */
package com.quanevan.service.user.model;

/**
 * A reminder shown at startup, e.g. a pending level test.
 */
public class Remind {
	public String title;
	public String content;
	public String url;
}
