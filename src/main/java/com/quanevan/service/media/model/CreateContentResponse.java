/*
 * Response to a content-creation call; adds only the new id to BaseResponse.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

public class CreateContentResponse extends BaseResponse {
	/**
	 * Id of the new content.
	 */
	public String id;
}
