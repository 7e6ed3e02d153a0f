/*
 * Reply carrying the list of AI scenarios offered to the user.
 */
package com.quanevan.service.ai.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ScenarioListResponse extends BaseResponse {
    public List<AIScenario> scenarios;
}
