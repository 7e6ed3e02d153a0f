/*
 * Live lecture source: the teacher's own scheduled lecture, a patrol lecture, or all.
 */
package com.quanevan.service.social.model.course;

public enum eLiveLectureType {
    //老师排课时自己直播
    teacherLecture,
    //巡课的课程
    patrolLecture,
    all;
}
