/*
 * Carries at most one word book in addition to the fields of BaseResponse.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

/**
 * The word book the user is learning now; null when none.
 */
public class LearningWordResponse extends BaseResponse {
	public WordBook wordBook;
}
