/*
 * Adds up on-screen time and reports it in whole seconds.
 */
package com.quanevan.tyty.inst.ui.photoshow;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * Adds up the time a lesson item is on screen (between setRecording(true) and
 * setRecording(false)) and reports it through the session's progress reporter.
 */
public class PlayTimeRecorder {
    private long startedAt;
    private long recordedMillis;

    public void setRecording(boolean recording) {
        // startedAt of 0 means not timing, so a repeated true keeps the first start and a repeated
        // false adds nothing. A span from 1000 to 4500 adds 3500.
        if (recording && startedAt == 0) {
            startedAt = System.currentTimeMillis();
        } else if (!recording && startedAt != 0) {
            recordedMillis += System.currentTimeMillis() - startedAt;
            startedAt = 0;
        }
    }

    public void submit(String lessonId, eContentType contentType) {
        // Integer division drops the sub-second part: 3500 gives 3, and the leftover 500 is
        // cleared with the rest. A span still running stays in startedAt and counts at its next
        // stop.
        AppConfig.AppSession.progressReporter.reportPlayDuration(lessonId, (int) (recordedMillis / 1000), contentType);
        recordedMillis = 0;
    }
}
