/*
 * Response carrying one share record.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class ShareResponse extends BaseResponse {
    public  SShare share;
}
