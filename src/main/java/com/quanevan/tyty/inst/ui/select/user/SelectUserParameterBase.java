/*
 * Serializable so these parameters can travel as an intent extra. The base class adds no fields;
 * the subclass carries the course data.
 */
package com.quanevan.tyty.inst.ui.select.user;

import com.quanevan.service.social.model.course.eLectureType;

import java.io.Serializable;

/**
 * What a user-picking screen is picking users for.
 */
public class SelectUserParameterBase implements Serializable {

    /** Picking students to schedule a course for (or, with onlySelectClass, just a class). */
    public static class SchduleCourseParameter extends SelectUserParameterBase {
        public String courseId;
        public String courseName;
        public String number;
        public eLectureType lectureType;
        public boolean onlySelectClass;
        public boolean isSmartClassroom;
    }
}
