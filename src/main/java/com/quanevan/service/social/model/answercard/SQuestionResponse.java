/*
 * Response wrapper that carries one SQuestion beside the BaseResponse fields.
 */
package com.quanevan.service.social.model.answercard;

import com.quanevan.service.common.BaseResponse;

public class SQuestionResponse extends BaseResponse {
	public SQuestion question;
}
