/*
 * A thin adapter that turns a play duration into whole seconds and forwards it to
 * AppConfig.AppSession.progressReporter.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * Reports that a lesson was played, and for how long, through the session's progress reporter.
 * A recorder made with inMillis takes durations in milliseconds, otherwise in seconds.
 */
public class LessonRecorder {
    private final boolean inMillis;

    public LessonRecorder(boolean inMillis) {
        this.inMillis = inMillis;
    }

    /**
     * page is the page played, or -1 for the whole lesson; the report is per lesson either way.
     */
    public void record(String lessonId, eContentType contentType, int duration, int page) {
        // Integer division truncates: 2999 ms gives 2 s, and anything under 1000 ms gives 0.
        int seconds = inMillis ? duration / 1000 : duration;
        AppConfig.AppSession.progressReporter.reportPlayDuration(lessonId, seconds, contentType);
    }
}
