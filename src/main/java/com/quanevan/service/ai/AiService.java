/*
 * Single shared client for the AI sparring endpoints, built on FacadeService's get and post. Reads
 * pass the response class so the reply is parsed to that type and handed to the callback. Writes
 * send either a prepared argument object or a map built here.
 */
package com.quanevan.service.ai;

import com.quanevan.service.ai.model.MatchRecordListResponse;
import com.quanevan.service.ai.model.ScenarioListResponse;
import com.quanevan.service.ai.model.ScenarioResponse;
import com.quanevan.service.ai.model.VoiceEvalutionResponse;
import com.quanevan.service.ai.model.eMatchRecordType;
import com.quanevan.service.ai.model.gson_VoiceEvaluation;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.FacadeService;
import com.quanevan.service.common.ResponseCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AI sparring service (on the social service): scenarios, voice evaluation of a spoken line, and
 * the records of finished chats.
 */
public class AiService extends FacadeService {
    public static final AiService instance = new AiService();

    public void getScenarios(ResponseCallback<ScenarioListResponse> callback) {
        get("AI/Scenarios", ScenarioListResponse.class, callback);
    }

    /**
     * The id is concatenated into the path, so a null id requests "AI/Scenario/null".
     */
    public void getScenario(String scenarioId, ResponseCallback<ScenarioResponse> callback) {
        get("AI/Scenario/" + scenarioId, ScenarioResponse.class, callback);
    }

    public void evaluateVoice(gson_VoiceEvaluation argu, ResponseCallback<VoiceEvalutionResponse> callback) {
        post("AI/VoiceEvaluation", argu, VoiceEvalutionResponse.class, callback);
    }

    /**
     * The type filter is passed to get as a trailing name and value pair, not in the path.
     */
    public void getMatchRecords(eMatchRecordType type, ResponseCallback<MatchRecordListResponse> callback) {
        get("AI/MatchRecords", MatchRecordListResponse.class, callback, "type", type);
    }

    /** taskId is null outside a homework task. */
    public void submitMatchRecord(String scenarioId, eMatchRecordType type, int score, String taskId, ResponseCallback<BaseResponse> callback) {
        // LinkedHashMap keeps the keys in insertion order, and taskId is put even when it is null.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("scenarioId", scenarioId);
        body.put("type", type);
        body.put("score", score);
        body.put("taskId", taskId);
        post("AI/MatchRecord", body, BaseResponse.class, callback);
    }
}
