/*
 * Response carrying course details typed as SCourseArgu in courseDetail.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class CourseArgResponse extends BaseResponse {
	public SCourseArgu courseDetail;
}
