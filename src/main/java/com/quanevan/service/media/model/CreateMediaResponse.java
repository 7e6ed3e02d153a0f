/*
 * Response to a media-creation call, adding the assigned media id to BaseResponse.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

public class CreateMediaResponse extends BaseResponse {
	/**
	 * Id the server assigned to the new media.
	 */
	public String mediaId;
}
