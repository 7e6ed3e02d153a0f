package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

/**
 * The SUser records returned by a user search.
 */
public class FindUsersResponse extends BaseResponse {

	public List<SUser> users;
}
