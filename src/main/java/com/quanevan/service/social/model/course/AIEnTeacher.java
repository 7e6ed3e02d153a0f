/*
 * Plain holder of a lesson cover URL plus a teacher's photo URL and name.
 */
package com.quanevan.service.social.model.course;

public class AIEnTeacher {
    public String lessonCoverUrl;
    public String foreignTeacherPhotoUrl;
    public String foreignTeacherName;
}
