/*
 * Profile data, location, courses, campuses with their courses, validity and trial dates, and an
 * institution in adInst.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class MyProfileResponse extends BaseResponse {

	public SUserProfile userProfile;
	public SLocation location;
	// 用户课程信息
	public List<SSubject> courses;
	public List<SCampus> schoolsAndCourses;
	public String endDate;
	public String trialStart;
	public String trialEnd;
	public SInstitution adInst;
}
