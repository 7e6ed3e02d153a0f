/*
 * Pairs an id with the url of the cover picture.
 */
package com.quanevan.service.user.model;

/**
 * The cover picture of an institution page.
 */
public class InstPageCover {
	public String id;
	public String coverUrl;
}
