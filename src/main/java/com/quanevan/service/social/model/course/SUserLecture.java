/*
 * Holds a user's record for a lecture, layered over a shared SLecture: the id, start time, end
 * time and lecture status fall back to the lecture's own values when this record leaves them
 * unset, so the wrapped lecture must be assigned before those getters run. It also carries period
 * bookkeeping as BigDecimal (consumed, extra and available), exceed-period state and handling
 * result, the user and operator SUser, and flags for deletion, automatic consumption, invalidity
 * and course end.
 */
package com.quanevan.service.social.model.course;

import android.text.TextUtils;

import com.quanevan.service.user.model.SUser;

import java.math.BigDecimal;

/**
 * 用户课程实体
 */

public class SUserLecture {
    /**
     * Zero means unset; getId then reports the lecture's id instead.
     */
    private long id;
    private boolean deleted;
    /**
     * Public and also exposed through accessors; the fallback getters read it directly, so it must
     * be set while any overridable value is still empty.
     */
    public SLecture lecture;

    private Long absentId;
    private Long extraId;

    private String startTime;
    private String endTime;

    private eTeacherType teacherType;
    private eLectureStatus lectureStatus;
    private eLectureStatus extraLectureStatus;

    private BigDecimal consumedPeriod;
    private boolean autoConsume;
    private BigDecimal extraConsumedPeriod; //总的应补课时

    private String comment;

    private BigDecimal avaiablePeriod;

    private SUser user;
    private SUser operatorUser;

    public boolean hasCourseEnd;

    private BigDecimal exceedPeriod;
    //超课数量
    private eExceedPeriodStatus exceedPeriodStatus;
    //超课状态
    private boolean inValid;
    private String latestStartDate;

    private eHandleResult handerResult;
    //处理超出结果

    public long getId() {
        // With id 0 and lecture.id 42 this returns 42; with id 7 it returns 7 whatever the lecture
        // holds, so a nonzero id from setId always wins.
        if (id == 0) {
            return lecture.id;
        }
        return id;

    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public SLecture getLecture() {
        return lecture;
    }

    public void setLecture(SLecture lecture) {
        this.lecture = lecture;
    }

    public Long getAbsentId() {
        return absentId;
    }

    public void setAbsentId(Long absentId) {
        this.absentId = absentId;
    }

    public Long getExtraId() {
        return extraId;
    }

    public void setExtraId(Long extraId) {
        this.extraId = extraId;
    }

    public String getStartTime() {
        // TextUtils.isEmpty is true for both null and "", so either value returns the lecture's
        // start time; any other text, even spaces, is returned as stored.
        return TextUtils.isEmpty(startTime) ? lecture.startTime : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        // Same fallback as getStartTime, using the lecture's end time.
        return TextUtils.isEmpty(endTime) ? lecture.endTime : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public eTeacherType getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(eTeacherType teacherType) {
        this.teacherType = teacherType;
    }

    public eLectureStatus getLectureStatus() {
        // Only null triggers the fallback here, so an explicit status such as not_start overrides
        // the lecture's status.
        return lectureStatus == null ? lecture.lectureStatus : lectureStatus;
    }

    public void setLectureStatus(eLectureStatus lectureStatus) {
        this.lectureStatus = lectureStatus;
    }

    public eLectureStatus getExtraLectureStatus() {
        return extraLectureStatus;
    }

    public void setExtraLectureStatus(eLectureStatus extraLectureStatus) {
        this.extraLectureStatus = extraLectureStatus;
    }

    public BigDecimal getConsumedPeriod() {
        return consumedPeriod;
    }

    public void setConsumedPeriod(String consumedPeriod) {
        // Unlike the other period setters this takes a String and parses it with new BigDecimal,
        // so "1.5" becomes 1.5 with scale 1; null throws NullPointerException and text like "abc"
        // throws NumberFormatException.
        this.consumedPeriod = new BigDecimal(consumedPeriod);
    }

    public BigDecimal getExtraConsumedPeriod() {
        return extraConsumedPeriod;
    }

    public void setExtraConsumedPeriod(BigDecimal extraConsumedPeriod) {
        this.extraConsumedPeriod = extraConsumedPeriod;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public BigDecimal getAvaiablePeriod() {
        return avaiablePeriod;
    }

    public void setAvaiablePeriod(BigDecimal avaiablePeriod) {
        this.avaiablePeriod = avaiablePeriod;
    }

    public SUser getUser() {
        return user;
    }

    public void setUser(SUser user) {
        this.user = user;
    }

    public SUser getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser(SUser operatorUser) {
        this.operatorUser = operatorUser;
    }

    public boolean isAutoConsume() {
        return autoConsume;
    }

    public void setAutoConsume(boolean autoConsume) {
        this.autoConsume = autoConsume;
    }

    public BigDecimal getExceedPeriod() {
        return exceedPeriod;
    }

    public void setExceedPeriod(BigDecimal exceedPeriod) {
        this.exceedPeriod = exceedPeriod;
    }

    public eExceedPeriodStatus getExceedPeriodStatus() {
        return exceedPeriodStatus;
    }

    public void setExceedPeriodStatus(eExceedPeriodStatus exceedPeriodStatus) {
        this.exceedPeriodStatus = exceedPeriodStatus;
    }

    public boolean isInValid() {
        return inValid;
    }

    public void setInValid(boolean inValid) {
        this.inValid = inValid;
    }

    public String getLatestStartDate() {
        return latestStartDate;
    }

    public void setLatestStartDate(String latestStartDate) {
        this.latestStartDate = latestStartDate;
    }

    public eHandleResult getHanderResult() {
        return handerResult;
    }

    public void setHanderResult(eHandleResult handerResult) {
        this.handerResult = handerResult;
    }

    public boolean isHasCourseEnd() {
        return hasCourseEnd;
    }

    public void setHasCourseEnd(boolean hasCourseEnd) {
        this.hasCourseEnd = hasCourseEnd;
    }
}
