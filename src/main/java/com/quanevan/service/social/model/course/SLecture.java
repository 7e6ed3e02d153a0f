/*
 * Models one lecture, a single class session and its record, with schedule, people, recordings,
 * board books, attendance counts and type flags as public fields. Most methods are read-only
 * predicates over lectureType, lectureStatus, openType, records and v2Room that callers use to
 * decide how to show or enter the lecture. classPeriod is the one private field: it is stored as a
 * BigDecimal but set from a string. isLectureEnd calls canEnjoinClass, so changing the latter
 * changes when a lecture in progress counts as ended.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.common.Utils.TimeUtils;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.social.model.eResolution;
import com.quanevan.service.user.model.SUser;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 课程(上课记录)
 */
public class SLecture implements Serializable {
    public long id;
    public String title;
    public String courseId;
    public String startTime;
    public String endTime;
    public String snapshotUrl;
    public SUser teacher;
    public SUser foreignTeacher;

    public SUser assistant;  //助教

    public String duration;
    public List<SRecord> records;
    public List<SLectureBook> lectureBookArr;
    private BigDecimal classPeriod;
    public eResolution resolution;   //直播间清晰度

    public List<SAttendee> attendees;
    public String lessonIndex;
    public String weekday;

    public String groupId;
    public List<String> groupIds;
    public String groupName;

    public String sourceCourseId;
    public String courseTitle;
    public String description;
    public String instId;
    public boolean hide;

    public eLectureStatus lectureStatus;
    public eLectureStatus lectureUserStatus;   // 1v1课程状态

    public eClassColorType classColorType; // 课程颜色
    /**
     * Starts as top unless a value is assigned.
     */
    public eClassLayoutType classLayoutType = eClassLayoutType.top;

    public eCourseOpenType openType; // 课程开放类型
    public int sdutentNumber;  //课程学生数目
    public String lessonId;
    public String lessonCoverUrl;

    public String absentNumber;  //缺课数
    public String leaveNumber;    //请假数
    public String leaveDuration;  //请假时长

    public boolean hasRecord;    //判断是否录课

    public int attendanceNumber;  //考勤数目
    public int finishStudentNum;  //完成学生数
    public boolean hasRecordFile; //是否上传录课文件
    public eLectureType lectureType;     // 课程类型
    public eLiveLectureType liveLectureType;
    public eAssignType assignType;

    public boolean hasGratis;
    //上课时间
    public String studentLectureTime;
    public boolean hasContent;

    public boolean isDot;
    public eDotType dotType;

    public SV2Room v2Room;

    public boolean needRecord; // 特定1v1课程是否需要录课

    public boolean hasEditContent;

    public boolean revCourseliveVideo;  //是否设置轮播视频

    public BigDecimal getClassPeriod() {
        return classPeriod;
    }

    /**
     * Parses the string on every call: a null argument throws NullPointerException, text such as
     * "1.5h" throws NumberFormatException, and "1.5" stores 1.5 with scale 1.
     */
    public void setClassPeriod(String classPeriod) {
        this.classPeriod = new BigDecimal(classPeriod);
    }

    public boolean isDoing() {
        return lectureStatus == eLectureStatus.doing;
    }

    public boolean isOnline() {
        // live, public_course, one_to_one_live and one_to_many_live count as online; a null
        // lectureType gives false before any comparison.
        return lectureType != null && (lectureType == eLectureType.live || lectureType == eLectureType.public_course
                || lectureType == eLectureType.one_to_one_live || lectureType == eLectureType.one_to_many_live);
    }

    /**
     * 非公开课，仅仅包含 1v1和1vn 的在线课程
     * @return
     */
    public boolean isOnlineNotPublic(){
        return lectureType != null &&(lectureType == eLectureType.one_to_one_live || eLectureType.one_to_many_live == lectureType);
    }

    public boolean isPublic() {
        return lectureStatus != null && (lectureType == eLectureType.live
                || eLectureType.public_course == lectureType);
    }

    /**
     * 是否有录课视频
     *
     * @return
     */
    public boolean hasRecordVideo() {
        return records != null && records.size() > 0;
    }

    /**
     * 返回值为true且没有录课视频表示录课被过滤为0s
     * @return
     */
    public boolean hasFiltered(){
        // The starting true is always replaced: any record gives false; with no records, the
        // result is true only when v2Room exists and has filter2RecordAsZero set, so no records
        // and no v2Room gives false.
        boolean result = true;
        if(records != null && records.size() > 0) {
            result = false;
        } else if(v2Room != null && v2Room.filter2RecordAsZero){
            result = true;
        } else {
            result = false ;
        }
        return result;
    }

    /**
     * 是否线下课
     *
     * @return
     */
    public boolean isOffline() {

        return lectureType != null && lectureType == eLectureType.offline || lectureType == eLectureType.foreign_teacher_offline;
    }

    //1v1课程状态显示
    public eLectureStatus getLectureUserStatus() {
        return lectureUserStatus;
    }

    public eCourseOpenType getOpenType() {
        return openType;
    }

    /**
     * 是否系列课
     *
     * @return
     */
    public boolean isSeriesCourses(){

        // Compared by identity, so a null openType gives false.
        return openType == eCourseOpenType.seriesCourses;
    }

    public boolean hide(boolean isEduPortal){
        // An edu portal caller always sees the lecture; every other caller gets the stored hide
        // flag.
        if(isEduPortal){
            return false;
        }
        return hide;
    }

    public boolean isLectureEnd(String token){
        // Because canEnjoinClass returns true as written, a doing lecture never counts as ended
        // here, so only done gives true and a null status gives false.
        return lectureStatus == eLectureStatus.done || (lectureStatus == eLectureStatus.doing && !canEnjoinClass(token));
    }

    // 距开始时间的分钟数是否小于给定值
    public boolean isStartTime(String now, int endTime){
        // The difference is in milliseconds, and integer division truncates toward zero: 119,999
        // ms counts as 1 minute, so with endTime 2 the result is true, while 120,000 ms gives 2
        // and false.
        long startTillNow = TimeUtils.getTimeDiff(startTime, now); // 单位是ms
        return startTillNow/ (60*1000 ) < endTime ;
    }

    public boolean hasV2Room(){
        return v2Room != null;
    }

    /**
     * 是否能进教室，默认true
     * @return
     */
    public boolean canEnjoinClass(String token){

        // The token is not read; every call returns true.
        return true;
    }

}
