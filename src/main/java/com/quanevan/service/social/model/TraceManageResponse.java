/*
 * Base response wrapping one TraceManageList page in its data field.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

/**
 * @Description: 跟踪记录返回数据
 */
public class TraceManageResponse extends BaseResponse{
    public TraceManageList data;
}
