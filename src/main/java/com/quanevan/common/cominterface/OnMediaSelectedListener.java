/*
 * Generic callback delivering one result, such as a chosen or loaded item.
 */
package com.quanevan.common.cominterface;

/**
 * Receives the single result of an operation (a selected or loaded item).
 */
public interface OnMediaSelectedListener<T> {
    void onFinish(T result);
}
