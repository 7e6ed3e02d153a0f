/*
 * Response carrying a lessonId and its WordScore history list.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class WordsHistoryScore extends BaseResponse {
	public String lessonId;
	public List<WordScore> wordScores;
}
