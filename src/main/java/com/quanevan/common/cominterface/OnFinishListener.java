/*
 * Generic callback delivering two typed results of an operation in one call.
 */
package com.quanevan.common.cominterface;

/**
 * Receives two results of an operation, e.g. a value and an error, or a flag and a value.
 */
public interface OnFinishListener<A, B> {
    void onFinish(A first, B second);
}
