/*
 * Tracks open timings keyed by activity id and event id: start records the start time and params,
 * and stop stamps the end, computes whole seconds and removes the entry.
 */
package com.quanevan.tyty.common.thirdparty.analytics.timing;

import com.quanevan.tyty.common.thirdparty.datetime.DateUtil;

import java.util.HashMap;

public class EventTimer {
    private HashMap timers;

    public EventTimer() {
        this.timers = new HashMap();
    }

    /**
     * A second start for a key that is already open is ignored, keeping the first start time and
     * params.
     */
    public void start(String activityId, String eventId, HashMap params) {
        String key = key(activityId, eventId);
        if (timers.get(key) == null) {
            TimingRecord timer = new TimingRecord();
            timer.params = params;
            timer.startTime = DateUtil.now();
            timers.put(key, timer);
        } else {
            System.out.println("LSATrackTimer warning: generate repeat!");
        }
    }

    /**
     * Returns null and logs when no start is open; the record is removed, so a second stop also
     * returns null.
     */
    public TimingRecord stop(String activityId, String eventId) {
        String key = key(activityId, eventId);
        TimingRecord timer = null;
        if (timers.get(key) != null) {
            timer = (TimingRecord) timers.get(key);
            timer.endTime = DateUtil.now();
            timer.duration = duration(timer.startTime, timer.endTime);
            timers.remove(key);
        } else {
            System.out.println("LSATrackTimer warning: event not found, check again!");
        }
        return timer;
    }

    /**
     * A null activity id becomes empty: (null, "page_x") gives "_page_x", and ("home", "page_x")
     * gives "home_page_x".
     */
    private String key(String activityId, String eventId) {
        return String.format("%s_%s", activityId != null ? activityId : "", eventId);
    }

    private String duration(String startTime, String endTime) {
        // Integer division truncates: 2999 ms gives "2".
        long diff = DateUtil.diffMillis(startTime, endTime) / 1000L;
        return String.valueOf(diff);
    }
}
