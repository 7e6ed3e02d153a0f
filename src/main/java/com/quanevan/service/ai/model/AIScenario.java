/*
 * Scenario data from the service; Serializable, so it can travel as an Intent extra.
 */
package com.quanevan.service.ai.model;

import java.io.Serializable;

/**
 * A scenario the AI sparring chat is started with.
 */
public class AIScenario implements Serializable
{
    public String scenarioId;
    public String title;
    public String brief;
    public eScenarioType scenarioType;
}
