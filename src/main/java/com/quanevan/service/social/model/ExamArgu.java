/*
 * Request argument holding a plain String array of exam ids.
 */
package com.quanevan.service.social.model;

/**
 * The ids of the exams to look up.
 */
public class ExamArgu {

    public String[] ids;
}
