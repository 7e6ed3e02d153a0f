/*
 * Request argument that ties a VoiceEvaluation sample to the scenario and the scenario content it
 * belongs to. gson_VoiceEvaluation holds one of these in a field named after the class, and
 * creates it up front.
 */
package com.quanevan.service.ai.model;

public class VoiceEvaluationArgu
{
    public String scenarioId;
    public String scenarioContentId;
    public VoiceEvaluation voiceEvaluation;
    public String getScenarioId()
    {
        return scenarioId;
    }

    public void setScenarioId(String scenarioId)
    {
        this.scenarioId = scenarioId;
    }

    public String getScenarioContentId()
    {
        return scenarioContentId;
    }

    public void setScenarioContentId(String scenarioContentId)
    {
        this.scenarioContentId = scenarioContentId;
    }

    public VoiceEvaluation getVoiceEvaluation()
    {
        return voiceEvaluation;
    }

    public void setVoiceEvaluation(VoiceEvaluation voiceEvaluation)
    {
        this.voiceEvaluation = voiceEvaluation;
    }


}
