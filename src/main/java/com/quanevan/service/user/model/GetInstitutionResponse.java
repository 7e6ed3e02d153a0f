/*
 * One SInstitution, plus a webPopupMessage string.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class GetInstitutionResponse extends BaseResponse {
	
	public SInstitution institution;
    public String webPopupMessage;
}
