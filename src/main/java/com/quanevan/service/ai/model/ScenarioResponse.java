/*
 * Reply carrying one full scenario with all its dialogue lines.
 */
package com.quanevan.service.ai.model;

import com.quanevan.service.common.BaseResponse;

public class ScenarioResponse extends BaseResponse {
    public SScenario scenario;
}
