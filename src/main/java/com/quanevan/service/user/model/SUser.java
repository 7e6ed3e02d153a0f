/*
 * Holds a user's ids, role and validity fields as the services send them, and adds getShowName,
 * which picks the first non-empty of three names.
 */
package com.quanevan.service.user.model;

import android.text.TextUtils;

import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.social.model.eTimeDurType;

import java.io.Serializable;

/**
 * A user as the services return it. Validity is either startDate/endDate or, while the user is
 * not yet validated (isvalidate false), timeDurType and duration.
 */
public class SUser implements Serializable {
	public String userId;
	public String username;
	public String nickname;
	public String nicknameNote;
	public String mobile;
	public String photourl;
	public String txImUserId;
	public String instId;
	public eGroupRole role;
	public int gender;
	public boolean isvalidate;
	public String startDate;
	public String endDate;
	public eTimeType timeType;
	public eTimeDurType timeDurType;
	public int duration;
	/**
	 * Sample (demo) students and teachers the system creates for a new institution.
	 */
	public boolean isSample;

	/**
	 * Returns isSample as it is; role is not consulted, so a sample user of any role gives true.
	 */
	public boolean isSampleStudentOrTeacher() {
		return isSample;
	}

	/**
	 * The name note, else the nickname, else the user name.
	 */
	public String getShowName() {
		// TextUtils.isEmpty treats null and "" alike, so nicknameNote "" with nickname "ab" gives
		// "ab"; username is returned even when it is empty or null.
		if (!TextUtils.isEmpty(nicknameNote)) {
			return nicknameNote;
		} else if (!TextUtils.isEmpty(nickname)) {
			return nickname;
		}
		return username;
	}
}
