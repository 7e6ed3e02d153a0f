/*
 * Nests the author as a full SUser and keeps date as a plain, unparsed string.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.model.eContentType;

/**
 * A work (opus) a user made.
 */
public class SOpus {
	public String id;
	public String title;
	public String snapshotUrl;
	public eContentType contentType;
	public SUser user;
	public String date;
}
