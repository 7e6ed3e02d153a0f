/*
 * Generic two-argument completion callback; the caller decides what each argument means.
 */
package com.quanevan.common.cominterface;

/**
 * Receives two results of an operation, e.g. a success flag and a value.
 */
public interface OnFinishCallback<A, B> {
    void onFinish(A first, B second);
}
