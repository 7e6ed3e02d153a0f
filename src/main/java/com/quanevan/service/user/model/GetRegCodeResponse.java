/*
 * Pairs one SRegCode with an SInstitution.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class GetRegCodeResponse extends BaseResponse {

	public SInstitution institution;
	
	public SRegCode regCode;
}
