/*
 * Identifies a tracked request by its owner object and a name; TimeoutTracker implements it.
 */
package com.quanevan.common.tracking;

/**
 * Context a request is tracked under: who started it and under what name.
 */
public interface TrackingContext {
    Object getOwner();

    String getName();
}
