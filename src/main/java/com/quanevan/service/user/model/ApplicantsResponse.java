/*
 * One page of applicants, with its start position, its size, the overall total and the monthly
 * total.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.ArrayList;

public class ApplicantsResponse extends BaseResponse {

	public int startPos;
	public int count;
	public int total;
	public int monthTotal;
	public ArrayList<SInstApplicant> applicants;
}
