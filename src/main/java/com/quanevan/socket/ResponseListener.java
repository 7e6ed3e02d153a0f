/*
 * Generic in the reply type; MessageSender.send calls onFailure when the send itself fails.
 */
package com.quanevan.socket;

/**
 * One-shot answer to a request sent through a MessageSender: the reply, or the failure of the
 * send or of the reply's handling.
 */
public interface ResponseListener<T> {
    void onResponse(T response);

    void onFailure(Exception e);
}
