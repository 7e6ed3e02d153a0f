/*
 * Pairs a resId with a list of AuthResponse entries.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class DataListResponse extends BaseResponse {

	public int resId;

	public List<AuthResponse> data;
}
