/*
 * Response carrying a list of StatUserCourseLessonStep entries beside the BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class StatUserCourseLessonsResponse extends BaseResponse {

    public List<StatUserCourseLessonStep> statUserCourseLesson;

}
