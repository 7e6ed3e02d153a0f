/*
 * Response carrying the SCourseClass entries in a list named groups.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CourseClassResponse extends BaseResponse {
	public List<SCourseClass> groups;
}
