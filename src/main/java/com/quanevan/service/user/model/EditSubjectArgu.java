/*
 * Reuses the subject item type of FormalizeUserArgu, so both requests share one subject shape.
 */
package com.quanevan.service.user.model;

import java.util.List;

/**
 * Edits the subjects an intended student wants.
 */
public class EditSubjectArgu {
    public String intendedStudentId;
    public List<FormalizeUserArgu.SubjectItem> subjectList;
}
