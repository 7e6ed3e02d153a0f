/*
 * Response carrying the generated share URL.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class ShareUrlResponse extends BaseResponse {

    public String shareUrl;
}
