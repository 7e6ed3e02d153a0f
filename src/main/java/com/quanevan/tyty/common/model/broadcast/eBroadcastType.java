/*
 * Lists the kinds of broadcast the app sends; updateDots is the only one.
 */
package com.quanevan.tyty.common.model.broadcast;

/**
 * Broadcasts sent through AppConfig.services.broadcaster.
 */
public enum eBroadcastType {
    updateDots, // the unread dots (messages, notices) should be fetched again
}
