package com.quanevan.service.social.model.course;

import com.quanevan.service.user.model.SUser;

/**
 * Counters default to 0 and objects to null when the response omits them.
 */
public class LectureUserAchieve {

    // 课程的类型
    public eLectureType lectureType;
    //课程标题
    public String lectureTitle;
    // 课程开始时间
    public String startTime;
    //课程结束时间
    public String endTime;
    //学生信息
    public SUser user;
    //操作类型
    public eDataOper operateType;
    //发言次数
    public int speakCount;
    //学习时长
    public int studyMinute;
    //答题数据
    public int totalAnswer;
    public int rightAnswer;
    public int answerRightRate;
    public int totalAnswerRightRate;

    //学生课堂得分
    public int scoreTeacher;
    //课堂评价内容
    public String commentText;
    // 排行榜信息
    public int ranking;//排行

    //花朵数
    public int flower;
	public int starlet;

    //点评的id  remarkId
    public String reviewId;
    /**
     * Starts false on every new instance.
     */
    public boolean isChecked = false;

}
