/*
 * Copies the fields of a raw event map; id, name and type are stored as strings only when present,
 * and params is kept as the same map by cast.
 */
package com.quanevan.tyty.common.thirdparty.analytics.queue;

import java.util.HashMap;

public class QueuedEvent {
    public String eventId;
    public String eventName;
    public String eventType;
    public HashMap params;

    public QueuedEvent(HashMap event) {
        if (event.get("eventId") != null) {
            this.eventId = event.get("eventId").toString();
        }
        if (event.get("eventName") != null) {
            this.eventName = event.get("eventName").toString();
        }
        if (event.get("eventType") != null) {
            this.eventType = event.get("eventType").toString();
        }
        this.params = (HashMap) event.get("params");
    }
}
