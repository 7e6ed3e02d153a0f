/*
 * Serializable wrapper around one public list of SCourseArgu. The list is exposed directly and may
 * be null.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.social.model.course.SCourseArgu;

import java.io.Serializable;
import java.util.List;

/**
 * A student's periods: the courses the student is enrolled in.
 */
public class StudentPeriod implements Serializable {

    public List<SCourseArgu> courseList;
}
