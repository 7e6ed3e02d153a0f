/*
 * Holds the STimelineArgu passed in, without copying it.
 */
package com.quanevan.service.social.model;

public class gson_TimelineArgu {

    public STimelineArgu TimelineArgu;

    public gson_TimelineArgu(STimelineArgu timelineArgu) {
        this.TimelineArgu = timelineArgu;
    }
}
