/*
 * Holds one SLectureLeaveArgu in a public field set by the constructor.
 */
package com.quanevan.service.social.model.course;

public class gson_LectureLeaveArgu {

    public SLectureLeaveArgu LectureLeaveArgu;

    public gson_LectureLeaveArgu(SLectureLeaveArgu arg)
    {
        this.LectureLeaveArgu= arg;
    }
}
