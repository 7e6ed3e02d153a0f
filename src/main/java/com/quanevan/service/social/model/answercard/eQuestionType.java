/*
 * Question categories whose constant names equal AnswerCardDef's string codes exactly.
 */
package com.quanevan.service.social.model.answercard;

public enum eQuestionType{
	singleChoice,
	multipleChoice,
	judgement
}
