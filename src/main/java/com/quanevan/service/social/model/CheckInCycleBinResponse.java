/*
 * Response carrying one SIntentionStudent in data.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CheckInCycleBinResponse extends BaseResponse{

    public SIntentionStudent data;
}
