/*
 * Concrete event type that the tracker builds; both constructors only pass the activity id, event
 * id, type and optional extra to TypedEvent.
 */
package com.quanevan.tyty.common.thirdparty.analytics.model;

public class ActionEvent extends TypedEvent {

    public ActionEvent(String activityId, String eventId, String eventType) {
        super(activityId, eventId, eventType);
    }

    public ActionEvent(String activityId, String eventId, String eventType, String extra) {
        super(activityId, eventId, eventType, extra);
    }

}
