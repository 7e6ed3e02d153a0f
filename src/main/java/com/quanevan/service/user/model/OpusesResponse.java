/*
 * One page of SOpus entries, with its start position and count.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class OpusesResponse extends BaseResponse {

	public int startPos;
	public int count;
	public List<SOpus> opuses;
}
