/*
 * Response wrapper carrying a single SUserAnswer beside BaseResponse fields.
 */
package com.quanevan.service.social.model.answercard;

import com.quanevan.service.common.BaseResponse;

public class SUserAnswerResponse extends BaseResponse {
	public SUserAnswer userAnswer;
}
