/*
 * Response with one lecture, its per-student live achievement rows, and class-level integers:
 * overall correct rate, attendance number, remarked and unremarked counts, a total and a student
 * number.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class LectureUserAchieveResponse extends BaseResponse {
    //课次信息
    public SLecture lecture;
    //直播用户
    public List<LectureUserAchieve> lectureUserAchieves;

    // 总答对率和班级实到人数
    public int totalAnswerRightRate;
    public int attendanceNumber;
    public int unRemarkNum;//未点评
    public int remarkNum;//已点评
    public int total;
    public int studentNumber;


}
