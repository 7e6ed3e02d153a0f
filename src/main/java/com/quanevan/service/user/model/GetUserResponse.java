/*
 * Wraps a single SUser record in its user field.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class GetUserResponse extends BaseResponse {

	public SUser user;
}
