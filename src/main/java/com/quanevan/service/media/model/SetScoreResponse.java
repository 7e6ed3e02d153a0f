/*
 * Response adding a single long id to the base response fields.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

public class SetScoreResponse extends BaseResponse {
	public long id;
}
