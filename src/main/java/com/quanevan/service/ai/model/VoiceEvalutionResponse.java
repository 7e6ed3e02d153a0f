/*
 * Reply to a voice evaluation: the scenario ids plus the sample with a numeric score, held in a
 * nested type separate from the request's VoiceEvaluation.
 */
package com.quanevan.service.ai.model;

import com.quanevan.service.common.BaseResponse;

public class VoiceEvalutionResponse extends BaseResponse
{
    public String scenarioId;
    public String scenarioContentId;
    public VoiceEvaluation voiceEvaluation;

    public static class VoiceEvaluation
    {
        public double score;
        public String srcText;
        public String srcAudio;
        public String userText;
        public String userAudio;
    }
}
