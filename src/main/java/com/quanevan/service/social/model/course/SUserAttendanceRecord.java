/*
 * Extends a period record with one lecture's attendance details: the handling result, lecture
 * times, leave duration, gift and auto-consume flags, and the exceed amount with its status.
 */
package com.quanevan.service.social.model.course;

import java.math.BigDecimal;

/**
 * 考勤表
 */

public class SUserAttendanceRecord extends SUserPeriodRecord {

    public eHandleResult handlerResult;

    public String lectureId;

    public boolean hasGratis;  //是否已赠送课时

    public String studentLectureTime;

    public String leaveDuration;  //请假时长

    public boolean hasCourseEnd=true;  //是否结课，默认为true

    public String  lectureStartTime;   //课程开始时间


    public String  lectureEndTime;   //课程结束时间



    public boolean autoConsume;  //是否自动消耗课时


    /**
     * A BigDecimal rather than a string, so it stays null until assigned.
     */
    public BigDecimal exceedPeriod;      //超限课时

    public eExceedPeriodStatus exceedPeriodStatus;     //超限课时状态

    public boolean inValid;

    public eLectureStatus lectureStatus;

}
