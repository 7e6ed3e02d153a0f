/*
 * How a course was opened: by default, or from a series search.
 */
package com.quanevan.service.social.model.course;

/**
 * 打开课程的方式
 */
public enum eCourseOpenType {

    /**
     * 默认
     */
    def,

    /**
     * 系列课中检索取的课程
     */
    seriesCourses,

    ;


}
