/*
 * Response that can hold a list of arranged courses, a single one, and a total.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ArrangedCourseResponse extends BaseResponse {
	public List<SArrangedCourse> courses;
    public SArrangedCourse course;

	public int total;

}
