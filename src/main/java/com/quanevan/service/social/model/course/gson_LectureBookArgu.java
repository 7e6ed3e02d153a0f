/*
 * Holds one LectureBookArgu in a public field named after its type.
 */
package com.quanevan.service.social.model.course;

public class gson_LectureBookArgu {
    public LectureBookArgu LectureBookArgu;
}
