/*
 * retryCount is the only mutable field, so a sender can count down resends on the same object,
 * while content and callbackRef are fixed at creation.
 */
package com.quanevan.socket;

import java.lang.ref.WeakReference;

/**
 * A queued text message with its remaining resends. The callback is held weakly, so a page that
 * is gone does not receive the result.
 */
public class SocketMessage {

    public final String content;
    public int retryCount;
    public final WeakReference<NettyClient.ClientCallback> callbackRef;

    public SocketMessage(String content, int retryCount, NettyClient.ClientCallback callback) {
        this.content = content;
        this.retryCount = retryCount;
        // callbackRef.get() returns null once the callback has been collected.
        this.callbackRef = new WeakReference<>(callback);
    }
}
