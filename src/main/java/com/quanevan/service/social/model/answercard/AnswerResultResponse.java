/*
 * Response payload for one question's answer results: submission and correct counts, the correct
 * options, the submitted user answers, an optional question type and three integer counters.
 */
package com.quanevan.service.social.model.answercard;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class AnswerResultResponse extends BaseResponse {
	
	public int questionId;				// 问题ID号
	public int totalSubmit;				// 总提交数量
	public int rightAnswerNumbers;		// 正确回答数量
	public List<String> rightAnswer; 	// 正确答案数组, 如['A', 'B']
	public List<SUserAnswer> userListAnswer; 	// 提交用户答案列表
	//可选
	public eQuestionType questionType;
	public int total;
	public int count;
	public int startPos;



}
