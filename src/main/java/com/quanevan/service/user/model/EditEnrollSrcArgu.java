/*
 * Sends the new source both by its id and by its description text.
 */
package com.quanevan.service.user.model;

/**
 * Changes the enrollment source of an intended student.
 */
public class EditEnrollSrcArgu {
    public String intendedStudentId;
    public String enrollmentSourceId;
    public String enrollmentSourceDesc;
}
