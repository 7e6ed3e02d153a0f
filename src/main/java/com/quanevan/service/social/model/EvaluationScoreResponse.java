/*
 * Response carrying a list of SEvaluationScore entries in evaluationScores.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class EvaluationScoreResponse extends BaseResponse {
    public List<SEvaluationScore> evaluationScores;
}
