/*
 * Response for one gate: its type and id, a question URL and its words.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class WordsResponse extends BaseResponse {

	public String gateType;		       // 闯关类型
	public String gateId;		        // 当前游戏关卡ID
	public String wordQuestionUrl;		// 单词题目地址
	public List<Word>  words;            // 当前闯关中的单词
}
