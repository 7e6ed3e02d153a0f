/*
 * Implements the adapter library's MultiItemEntity, so a multi-type list adapter asks getItemType
 * for the row kind and gets the plain itemType field. itemType is not derived from the other
 * fields; whoever fills the list must set it.
 */
package com.quanevan.service.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A subject (course) of an institution the user belongs to. itemType picks the row layout of the
 * subject switcher: 0 stroke, 1 shadow.
 */
public class SSubject implements MultiItemEntity, Serializable {
	public String instId;
	public String courseName;
	public String courseType;
	public String photoUrl;
	public String instLogoUrl;
	public String serverId;
	public eSubjectType subject;
	public int itemType;

	@Override
	public int getItemType() {
		return itemType;
	}
}
