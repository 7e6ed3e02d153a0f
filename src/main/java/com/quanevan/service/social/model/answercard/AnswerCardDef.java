/*
 * Holds string codes for the question categories; they equal the eQuestionType constant names, so
 * eQuestionType.valueOf accepts each of them.
 */
package com.quanevan.service.social.model.answercard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnswerCardDef {
	
	// 题目类别
	public static final String eSingleChoice 		= "singleChoice";		// "选项单选题";
	public static final String eMultipleChoice 		= "multipleChoice"; 	// "选项多选题";
	public static final String eJudgement 			= "judgement";			// "判断题";
	
	/**
	 * With SOURCE retention this empty marker is dropped at compile time and cannot be read
	 * through reflection.
	 */
	@Retention(RetentionPolicy.SOURCE)	
	public @interface eRemoteVideoType {
	}
}
