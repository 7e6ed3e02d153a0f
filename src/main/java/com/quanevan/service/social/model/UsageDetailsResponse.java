/*
 * Base response with a start position, a count and a list of SUsage entries.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class UsageDetailsResponse extends BaseResponse {
    public int startPos;
    public int count;
    public List<SUsage> usages;
}
