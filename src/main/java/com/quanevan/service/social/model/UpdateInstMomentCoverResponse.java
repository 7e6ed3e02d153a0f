/*
 * Base response returning a single cover image URL as a string.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

/**
 * @Description:官网概况背景
 */
public class UpdateInstMomentCoverResponse extends BaseResponse {
    public String instMomentCoverUrl;
}
