/*
 * Response wrapping one show's details, an SShow, on top of BaseResponse.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

public class GetShowDetailResponse extends BaseResponse {
	public SShow showDetails;
}
