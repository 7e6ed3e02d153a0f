/*
 * Approval records, with their count kept as a string.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ApprovalListResponse extends BaseResponse {

	public String count;

	public List<SApproval> list;

}
