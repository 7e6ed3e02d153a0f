/*
 * Period totals use float for available and total but int for consuming, so a fractional
 * consumption cannot be held here.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

/**
 * 课时变更记录表
 */

public class UserPeriodRecordsResponse extends BaseResponse {

    public float available; //当前课时
    public float total; //总课时
    public int consuming; //消耗
    public int attendence; //出勤
    public int leave; //请假
    public int absenteeism; //旷课

    public List<SUserPeriodRecord> userPeriodRecords;

}
