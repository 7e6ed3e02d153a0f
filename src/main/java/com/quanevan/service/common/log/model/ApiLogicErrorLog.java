/*
 * Builds one log record under the infoCollection topic with the name logicError, filled in by
 * keyed addLog calls.
 */
package com.quanevan.service.common.log.model;

import com.google.gson.Gson;
import com.quanevan.common.log.model.AliLogBase;
import com.quanevan.common.log.model.eLogTopic;

/**
 * Log entry for a reply that was accepted by the server but did not fit the client's logic.
 */
public class ApiLogicErrorLog extends AliLogBase {
    private static final Gson GSON = new Gson();

    public ApiLogicErrorLog() {
        super(eLogTopic.infoCollection, "logicError");
    }

    public void setMessage(String message) {
        addLog("message", message);
    }

    /**
     * Records which call gave the reply, and the reply as JSON.
     */
    public void setResponse(String api, Object response) {
        addLog("api", api);
        // A null reply is logged as the text null; anything else is serialised by one shared Gson
        // instance.
        addLog("response", response == null ? "null" : GSON.toJson(response));
    }
}
