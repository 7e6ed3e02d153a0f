/*
 * Response model wrapping a single CourseLesson through a getter and setter.
 */
package com.quanevan.service.social.model.offlineCourse;

import com.quanevan.service.common.BaseResponse;

// 课程的lessons
public class CourseLessonResponse extends BaseResponse{

    private CourseLesson courseLesson;

    public CourseLesson getCourseLesson() {
        return courseLesson;
    }

    public void setCourseLesson(CourseLesson courseLesson) {
        this.courseLesson = courseLesson;
    }
}
