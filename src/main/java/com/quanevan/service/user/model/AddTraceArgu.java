/*
 * Plain public fields that Gson writes by name; both times stay strings, so no date format is
 * applied here.
 */
package com.quanevan.service.user.model;

/**
 * A follow-up record to add for an intended student; gson_AddTrace wraps it under data.
 */
public class AddTraceArgu {
    public String intendedStudentId;
    public String content;
    public String traceWay;
    public String traceTime;
    public String planTime;
}
