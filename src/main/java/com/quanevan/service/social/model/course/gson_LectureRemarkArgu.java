/*
 * Holds one SLectureRemarkArgu in a package-private field named RecordArgu, set by the
 * constructor.
 */
package com.quanevan.service.social.model.course;

public class gson_LectureRemarkArgu {
    SLectureRemarkArgu RecordArgu;

    public gson_LectureRemarkArgu(SLectureRemarkArgu RecordArgu) {
        this.RecordArgu = RecordArgu;
    }
}
