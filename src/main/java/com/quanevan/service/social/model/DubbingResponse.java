/*
 * Response wrapping a single SDubbingVideo in dubbingVideo.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class DubbingResponse extends BaseResponse {

    public SDubbingVideo dubbingVideo;
}
