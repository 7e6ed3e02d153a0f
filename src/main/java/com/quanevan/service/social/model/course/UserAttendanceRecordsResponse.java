/*
 * Attendance summary response: counts of attendance, leave and absenteeism, a BigDecimal
 * consumption total, an evaluation page URL and the per-record list.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * 学生个人缺勤 课时等情况
 */

public class UserAttendanceRecordsResponse extends BaseResponse {

    public String evaluateHtmlUrl;
    public int attendence; //出勤
    public int leave; //请假
    public int absenteeism; //旷课
    public BigDecimal consuming;

    public List<SUserAttendanceRecord> userAttendanceRecords;

}
