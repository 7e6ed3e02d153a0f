/*
 * Response carrying one flag, hasSameClass, beside the BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class CheckSameClassResponse extends BaseResponse {
	public boolean hasSameClass;
}
