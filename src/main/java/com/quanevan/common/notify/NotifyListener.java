/*
 * Callback that NotifyCenter calls on the main thread with the message id and its data.
 */
package com.quanevan.common.notify;

/**
 * Receives in-app notifications posted under a message id.
 */
public interface NotifyListener {
    void onNotifyMessage(int messageId, Object data);
}
