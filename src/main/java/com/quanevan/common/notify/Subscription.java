/*
 * Links one listener and message id to its NotifyCenter, so the listener can later remove itself.
 */
package com.quanevan.common.notify;

/**
 * A listener registered with a NotifyCenter; unsubscribe() removes it.
 */
public class Subscription {

    private final NotifyCenter center;
    final int messageId;
    final NotifyListener listener;

    Subscription(NotifyCenter center, int messageId, NotifyListener listener) {
        this.center = center;
        this.messageId = messageId;
        this.listener = listener;
    }

    /**
     * Removal matches by identity; a second call finds nothing to remove and does nothing.
     */
    public void unsubscribe() {
        center.unregister(this);
    }
}
