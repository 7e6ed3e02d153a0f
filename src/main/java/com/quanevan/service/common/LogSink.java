/*
 * Hands service-layer log entries to the app-wide logger held by AppContext.
 */
package com.quanevan.service.common;

import com.quanevan.common.app.AppContext;
import com.quanevan.common.log.model.AliLogBase;
import com.quanevan.service.common.log.model.ApiLogicErrorLog;

/**
 * Where service-layer log entries go: the app logger. Reached as CourseService.logSink /
 * lsSpaceTrackingDataService.
 */
public class LogSink {

    public void send(AliLogBase entry) {
        AppContext.services.logger.log(entry);
    }

    public void uploadErrorLog(ApiLogicErrorLog log) {
        // An API error log is an AliLogBase, so it takes the same path as any other entry.
        send(log);
    }
}
