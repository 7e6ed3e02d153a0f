/*
 * Wraps a VoiceEvaluationArgu, which is created up front so it is non-null after construction.
 */
package com.quanevan.service.ai.model;

public class gson_VoiceEvaluation
{
    public VoiceEvaluationArgu VoiceEvaluationArgu = new VoiceEvaluationArgu();
}
