/*
 * Wraps one event and its merged properties in the values map under the keys "event_object" and
 * "properties"; EventQueue reads both back when queuing.
 */
package com.quanevan.tyty.common.thirdparty.analytics.queue;

import com.quanevan.tyty.common.thirdparty.analytics.model.AnalyticsEvent;

import java.util.HashMap;

public class EventPayload {
    public HashMap values;
    public HashMap attributes;

    public EventPayload() {
        values = new HashMap();
        attributes = new HashMap();
    }

    /**
     * A null value removes the key, so the getter then returns null instead of a stale value.
     */
    private void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void setProperties(HashMap properties) {
        put("properties", properties);
    }

    public HashMap getProperties() {
        return (HashMap) values.get("properties");
    }

    public void setEventObject(AnalyticsEvent eventObject) {
        put("event_object", eventObject);
    }

    public AnalyticsEvent getEventObject() {
        return (AnalyticsEvent) values.get("event_object");
    }

    /**
     * Reports whether a queue drain pass finished; EventQueue passes true once the queue is empty.
     */
    public interface PayloadCallback {
        void onResult(boolean flag);
    }
}
