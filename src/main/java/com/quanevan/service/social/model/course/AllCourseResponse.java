/*
 * Paged course list response with count, total, start position and a hasNext flag.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class AllCourseResponse extends BaseResponse {
	public int count;
	public int total;
	public int startPos;
	public boolean hasNext;

	/**
	 * Entries reuse the nested SRemarkTemplate.CoursesBean type.
	 */
	public List<SRemarkTemplate.CoursesBean> courses;
}
