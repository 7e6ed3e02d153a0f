/*
 * One request carries one lessonId and one assessType with their count.
 */
package com.quanevan.service.user.model;

/**
 * How many voice assessments of one kind were made.
 */
public class LogAssessArgu {
    public String lessonId;
    public int count;
    public eAssessType assessType;
}
