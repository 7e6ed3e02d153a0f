/*
 * One method carries both outcomes, so every implementation must cope with a null response when e
 * is set.
 */
package com.quanevan.service.common;

/**
 * Receives the parsed reply, or the exception that stopped the request. Runs on the Handler the
 * request was given.
 */
public interface ResponseCallback<T> {
    void onFinish(T response, Exception e);
}
