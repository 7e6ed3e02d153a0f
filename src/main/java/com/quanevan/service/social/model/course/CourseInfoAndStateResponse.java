/*
 * Response carrying a list of SCourseInfoAndState entries beside BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CourseInfoAndStateResponse extends BaseResponse {
    public List<SCourseInfoAndState> courses;
}
