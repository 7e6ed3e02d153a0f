/*
 * A generic one-method callback, typed by T, so one interface serves picks of any result type.
 */
package com.quanevan.tyty.inst.callback;

/**
 * Receives what the user picked (or what was loaded for a pick).
 */
public interface SelectionCallback<T> {
    void onSuccess(T result);
}
