/*
 * One approval record: the institution, the inviter's and auditor's ids with their SUser details,
 * the applicant's profile, period fields and status. It extends BaseResponse even as an item of
 * ApprovalListResponse.list. Its period fields are plain strings.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.eGroupRole;

public class SApproval extends BaseResponse {

	public String instId;
	public String instTitle;
	public String inviteUserId;
	public SUser inviteUser;
	public String mobile;
	public String nickName;
	public String gender;
	public eGroupRole role;
	public String userType;
	public String userName;
	public String timeType;
	public String timeDurType;
	public String duration;
	public String endDate;
	public String auditId;
	public String auditTime;
	public eApprovalStatus auditStatus;
	public String auditUserId;
	public SUser auditUser;
	public String applicationTime;
	public eRegisterOrigin registerOrigin;
	public eSubjectType courseType;
}
