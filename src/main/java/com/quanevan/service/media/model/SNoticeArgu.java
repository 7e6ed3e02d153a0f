/*
 * Notice fields, title, content and the target groupId, with no logic.
 */
package com.quanevan.service.media.model;

/**
 * A notice to post; gson_notice wraps it.
 */
public class SNoticeArgu {
	public String title;
	public String content;
	public String groupId;
}
