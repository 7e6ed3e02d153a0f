/*
 * Response carrying a list of score tips.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ScoreTipResponse extends BaseResponse {
    public List<SScoreTip> tips;
}
