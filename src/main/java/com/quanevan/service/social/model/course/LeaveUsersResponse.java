/*
 * Response listing SLeaveUser entries alongside total, count and startPos integers.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class LeaveUsersResponse extends BaseResponse {
	public List<SLeaveUser> leaveUsers;
	public int total;
	public int count;
	public int startPos;
}
