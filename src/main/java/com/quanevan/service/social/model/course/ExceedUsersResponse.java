/*
 * Response carrying SUserLecture entries in a list named exceedUsers.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ExceedUsersResponse extends BaseResponse {
	public List<SUserLecture> exceedUsers;
	
	
}
