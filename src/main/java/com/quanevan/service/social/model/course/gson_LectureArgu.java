/*
 * Holds one SLectureArgu in a public field set by the constructor.
 */
package com.quanevan.service.social.model.course;

public class gson_LectureArgu {

    public SLectureArgu LectureArgu;

    public gson_LectureArgu(SLectureArgu argu)
    {
        this.LectureArgu = argu;
    }

}
