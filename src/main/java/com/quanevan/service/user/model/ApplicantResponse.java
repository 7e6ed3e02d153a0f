/*
 * Reads the applicant's state from the response code. -3004 makes inOtherInst true and -3105 makes
 * inMyInst true, so the two are never both true.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class ApplicantResponse extends BaseResponse {

	public boolean inOtherInst() {
		return code != -3105 && code == -3004;
	}

	public boolean inMyInst() {
		return code != -3004 && code == -3105;
	}

}
