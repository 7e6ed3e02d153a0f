/*
 * Sets the activity id, event id, type and optional extra; the implicit super() call has already
 * stamped operationTime with the current time.
 */
package com.quanevan.tyty.common.thirdparty.analytics.model;

public class TypedEvent extends AnalyticsEvent {

    public TypedEvent(String activityId, String eventId, String eventType) {
        this.activityId = activityId;
        this.eventId = eventId;
        this.eventType = eventType;
    }

    public TypedEvent(String activityId, String eventId, String eventType, String extra) {
        this.activityId = activityId;
        this.eventId = eventId;
        this.eventType = eventType;
        this.extra = extra;
    }

}
