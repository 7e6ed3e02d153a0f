/*
 * Response model pairing a media id with a boolean flag over BaseResponse.
 */
package com.quanevan.service.social.model.literacy;

import com.quanevan.service.common.BaseResponse;

public class Enshrine extends BaseResponse {
    public String mediaId;
    public boolean hasEnshrine;
}
