/*
 * Kinds of scenario, English or AiPairExcercise, named as written.
 */
package com.quanevan.service.ai.model;

public enum  eScenarioType
{
    English,  // 英语
    AiPairExcercise // 人机练习英语
}
