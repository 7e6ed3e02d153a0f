/*
 * Response wrapper carrying one SStatistics object beside BaseResponse fields.
 */
package com.quanevan.service.social.model.answercard;

import com.quanevan.service.common.BaseResponse;

public class SStatisticsResponse extends BaseResponse {
	public SStatistics statistics;
}
