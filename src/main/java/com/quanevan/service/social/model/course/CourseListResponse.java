/*
 * Response carrying a count and a list of SCourseArgu courses.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CourseListResponse extends BaseResponse {
    public int count;
    public List<SCourseArgu> courses;
}
