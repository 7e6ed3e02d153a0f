/*
 * Outer object holding one SQuestionArgu under the field name QuestionArgu.
 */
package com.quanevan.service.social.model.answercard;

public class gson_SQuestionArgu{
	public SQuestionArgu QuestionArgu;
}
