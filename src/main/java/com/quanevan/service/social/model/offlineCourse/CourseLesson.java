package com.quanevan.service.social.model.offlineCourse;

/**
 * A lesson of an offline course book; the same record as CourseBookListResponse.Units.CourseLesson.
 */
public class CourseLesson extends CourseBookListResponse.Units.CourseLesson {
}
