/*
 * Callback pairing a screen's integer result code with a typed result value.
 */
package com.quanevan.common.cominterface;

/**
 * Receives the result code and the typed result of a screen started for a result.
 */
public interface OnResultListener<T> {
    void onActivityResult(int resultCode, T result);
}
