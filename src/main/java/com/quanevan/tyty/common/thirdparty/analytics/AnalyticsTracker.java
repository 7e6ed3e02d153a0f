/*
 * Turns start, end and click calls into action events and hands each one to the shared upload
 * queue. trackStart sends a "start" event and opens a timer keyed by activity id and event id. The
 * matching trackEnd closes that timer, then sends an "end" event and a second event carrying the
 * start time and the duration in seconds. All sends go through sendEvent, which merges caller
 * params, event fields and common request params into one payload.
 */
package com.quanevan.tyty.common.thirdparty.analytics;

import com.quanevan.tyty.common.thirdparty.analytics.model.ActionEvent;
import com.quanevan.tyty.common.thirdparty.analytics.model.AnalyticsEvent;
import com.quanevan.tyty.common.thirdparty.analytics.queue.EventPayload;
import com.quanevan.tyty.common.thirdparty.analytics.queue.EventQueue;
import com.quanevan.tyty.common.thirdparty.analytics.timing.EventTimer;
import com.quanevan.tyty.common.thirdparty.analytics.timing.TimingRecord;
import com.quanevan.tyty.common.thirdparty.datetime.CommonRequestParams;

import java.util.HashMap;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    /**
     * Creates the single shared tracker on first use; the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    // 计时器
    private EventTimer timer = new EventTimer();

    public void trackStart(String activityId, String eventId, String extra) {
        trackStartWithParams(activityId, eventId, extra, new HashMap());
    }

    public void trackStartWithParams(String activityId, String eventId, String extra, HashMap params) {
        // 发送事件
        sendEvent(new ActionEvent(activityId, eventId, "start", extra), params);

        // 计时
        timer.start(activityId, eventId, params);
    }

    /**
     * Does nothing when no matching trackStart is open, because stop then returns null; the params
     * sent are the ones given at start.
     */
    public void trackEnd(String activityId, String eventId) {
        // 计时
        TimingRecord timer = this.timer.stop(activityId, eventId);
        if (timer == null) {
            return;
        }

        // 发送事件
        sendEvent(new ActionEvent(activityId, eventId, "end"), timer.params);

        // 发送事件时长
        String eventType = timer.params.get("eventType") != null
                ? timer.params.get("eventType").toString() : "page_view";
        AnalyticsEvent metaEvent = new ActionEvent(activityId, eventId, eventType);
        // Replaces the construction time so the duration event reports when timing began rather
        // than when it ended.
        metaEvent.operationTime = timer.startTime;
        metaEvent.eventDuration = timer.duration;
        sendEvent(metaEvent, timer.params);
    }

    public void trackClick(String activityId, String eventId, String extra) {
        trackClickWithParams(activityId, eventId, extra, new HashMap());
    }

    public void trackClick(String activityId, String eventId, String extra, HashMap params) {
        trackClickWithParams(activityId, eventId, extra, params);
    }

    public void trackClickWithParams(String activityId, String eventId, String extra, HashMap params) {
        // Click events take their type from the "eventType" param when it is set, else "click";
        // the three-argument trackClick always gets "click".
        String eventType = params.get("eventType") != null
                ? params.get("eventType").toString() : "click";
        sendEvent(new ActionEvent(activityId, eventId, eventType, extra), params);
    }

    private void sendEvent(AnalyticsEvent event, HashMap params) {
        // Later putAll calls win: event fields replace caller params of the same name, and common
        // request params replace both.
        HashMap allParams = new HashMap<>(params);
        allParams.putAll(event.toMap());

        // 通用请求参数
        allParams.putAll(CommonRequestParams.buildParams());

        EventPayload payload = new EventPayload();
        payload.setEventObject(event);
        payload.setProperties(allParams);
        EventQueue.getInstance().enqueue("lsanalytics_track_flow", payload);
    }
}
