/*
 * Response carrying a list of SCourseEndLog entries named infoList.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CourseEndLogResponse extends BaseResponse {
	public List<SCourseEndLog> infoList;
}
