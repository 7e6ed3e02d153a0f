/*
 * Response adding an int averageScore to the base fields.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

public class WordAverageScoreResponse extends BaseResponse {

	public int averageScore;
}
