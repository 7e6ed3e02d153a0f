/*
 * Response carrying one SUser beside the BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SUser;

public class RollCallCheckResponse extends BaseResponse {
	public SUser user;
}
