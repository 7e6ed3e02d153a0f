/*
 * Base response carrying a single integer count in the counts field.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

/**
 * 支持补交的迟交任务数相关
 * <p>
 * 数量
 */
public class SupportLateTaskCountResponse extends BaseResponse {
    public int counts;
}
