/*
 * Plain data model for one media entry, mostly public fields filled from a service response, plus
 * a few derived checks. getID exposes mediaId as the key for Identifiable lookups. isFolder and
 * hasAgeDesc compute answers from the current field values on each call and cache nothing.
 */
package com.quanevan.service.media.model;

import android.text.TextUtils;

import com.quanevan.common.cominterface.Identifiable;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eOpenType;
import com.quanevan.service.user.model.SUser;

import java.util.ArrayList;
import java.util.List;

public class SMedia implements Identifiable {
	public eContentType              contentType;

	public String                    mediaId;
	public String                    title;
	public String                    ageDesc;
	public int                       lessonCount;
	public int                       bookVersion;
	public String					 bookLevel;
	public String                    desc;
	public String                    snapshotUrl;
	public boolean                   isActive;
	public boolean                   isRelatedActive = false;
	public String relatedValidDate = "";
	public String                    mediaType;
	public String                    mediaPermission;
	public boolean isPublic;
	public eOpenType                 openType;
	public String srcCode;
	public int downloadCount;      //下载数量

	public boolean showCopyright;
	public boolean hasDubbing;
	public boolean hasExam;
	public eVoiceAssessType voiceAssess;

	public boolean hasBookDetails;
	public List<BookDetail> bookDetails;

	/**
	 * True only when ageDesc is neither null nor zero-length, because TextUtils.isEmpty treats
	 * both the same way.
	 */
	public boolean hasAgeDesc() {
		return !TextUtils.isEmpty(ageDesc);
	}

	public String parentId;
	public String pointRead;
	public eBookType bookType;
	public String paidBookType;

	public String                    remark;
	public String                    instId;
	public String                    userId;
	public String                    createDate;
	public String                    validDate;
	public SUser                     shareUser;
	/**
	 * Full lesson objects for this media, separate from the bookDetails list above.
	 */
	public ArrayList<SLesson>		lessons;

	public eMediaStatus status;

	/**
	 * The identity is mediaId, so two entries with the same mediaId count as the same item
	 * wherever Identifiable ids are compared.
	 */
	@Override
	public String getID() {
		return mediaId;
	}

	/**
	 * Compares the enum constant by reference, so a null contentType gives false rather than
	 * throwing.
	 */
	public boolean isFolder() {
		return eContentType.Folder == this.contentType;
	}
}
