/*
 * Response carrying one SLiveOnlineUser beside the BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class LiveUserResponse extends BaseResponse {
    public SLiveOnlineUser liveOnlineUser;
}
