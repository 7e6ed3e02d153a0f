/*
 * All values are strings, gender and grade included; intendedStudentId picks the student being
 * edited.
 */
package com.quanevan.service.user.model;

/**
 * Edits the basic data of an intended student.
 */
public class EditIntendUserInfoArgu {
    public String intendedStudentId;
    public String nickName;
    public String mobile;
    public String gender;
    public String grade;
    public String remark;
}
