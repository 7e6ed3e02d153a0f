/*
 * Attendance response whose lecture and student paging figures arrive as strings rather than
 * numbers, next to the attendance list.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class AttendanceResponse extends BaseResponse {
	public String lectureNunber;
	public String lectureCount;
	public String lectureStartPos;
	public String studentNunber;
	public String studentCount;
	public String studentStartPos;
	
	public List<SAttendance> attendances;
	
}
