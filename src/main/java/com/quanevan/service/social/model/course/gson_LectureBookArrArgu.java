/*
 * Holds one LectureBookArrArgu in a public field named after its type.
 */
package com.quanevan.service.social.model.course;

public class gson_LectureBookArrArgu {
    public LectureBookArrArgu LectureBookArrArgu;
}
