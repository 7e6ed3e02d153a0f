/*
 * Response returning only the uniqueId string.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class FormalizeResponse extends BaseResponse{

    public String uniqueId;//流水号
}
