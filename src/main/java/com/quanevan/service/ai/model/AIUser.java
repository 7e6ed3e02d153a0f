/*
 * Plain data naming the user, scenario, role and record type of one match.
 */
package com.quanevan.service.ai.model;

/**
 * The user side of an AI match; gson_AIUserArgu wraps it.
 */
public class AIUser
{
    public String userId;
    public String scenarioId;
    public eScenarioRole role;
    public eMatchRecordType matchRecordType;
}
