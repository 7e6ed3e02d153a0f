/*
 * Attendance summary response: absence, attendance and leave counts, BigDecimal consumption and
 * overage amounts, per-user records and an evaluation page URL.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.math.BigDecimal;
import java.util.List;

public class AttendanceRecordResponse extends BaseResponse {
	public int absenteeism;
	public int attendence;
	public BigDecimal consuming;
	public int leave;
	public List<SUserAttendanceRecord> records;
	public String evaluateHtmlUrl;
	public BigDecimal consumingDuration;
	public BigDecimal consumingPeriod;
	public BigDecimal exceedPeriod;
	public BigDecimal exceedDuration;

}
