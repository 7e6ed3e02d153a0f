/*
 * Returns a file URL in fileurl.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class PhotoUploadResponse extends BaseResponse {

	public String fileurl;
}
