/*
 * Outer object holding one SUserAnswerArgu under the field name UserAnswerArgu.
 */
package com.quanevan.service.social.model.answercard;

public class gson_UserAnswerArgu{
	public SUserAnswerArgu UserAnswerArgu;
}
