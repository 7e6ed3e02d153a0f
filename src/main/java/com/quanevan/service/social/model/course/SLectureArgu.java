/*
 * Carries the fields sent to create or edit a lecture within an arranged course: ids, timing,
 * room, people, board books and display options. needRecord starts true, so a caller that never
 * sets it asks for recording, while the rev-prefixed flags and deleteAssistant start false.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.social.model.eResolution;

import java.util.List;

public class SLectureArgu {

    public long arrangeCourseId;
    public long id;

    public String title;
    public String classroomId;
    public eResolution resolution;  //直播间清晰度
    public String snapshotUrl;
    public String teacherId;
    public String assistantId;  // 助教
    public String startTime;
    public String endTime;
    public String duration;
    public String lectureDate;  //课程日期
    public ArrangeTime[] arrangeTimes;
    public boolean needRecord=true;
    public eClassColorType classColorType;
    public eClassLayoutType classLayoutType;
    public List<SLectureBook> lectureBookArr;  //板书版本
    public boolean hasEditContent;
    public String description;

    public boolean deleteAssistant;

    public boolean revCourseTeacher;
    public boolean revCourseAssistant;
    public boolean revCourseColor;
    public boolean revCourseLayout;

    public boolean revCourseNeedRecord; // 判定needRecord字段是否更新
    public boolean revCourseliveVideo;  //是否设置轮播视频

}
