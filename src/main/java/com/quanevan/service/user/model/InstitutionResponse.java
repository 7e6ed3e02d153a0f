/*
 * The response type bindInstitution parses, holding one SInstitution.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class InstitutionResponse extends BaseResponse {

	public SInstitution institution;
}
