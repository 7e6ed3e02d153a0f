/*
 * Response carrying one SCourseDetail beside the BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class CourseDetailResponse extends BaseResponse {
	public SCourseDetail courseDetail;
}
