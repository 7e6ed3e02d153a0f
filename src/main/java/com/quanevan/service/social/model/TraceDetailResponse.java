/*
 * Base response carrying one STraceDetail object in its data field.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

/**
 * @Description: 跟踪详情
 */
public class TraceDetailResponse extends BaseResponse {
    public STraceDetail data;
}
