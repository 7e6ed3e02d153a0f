/*
 * Scenario roles, with the two constants A and Ai.
 */
package com.quanevan.service.ai.model;

public enum eScenarioRole
{
    A,
    Ai
}
