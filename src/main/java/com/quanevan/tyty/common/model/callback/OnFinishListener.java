/*
 * Single-method callback that reports only whether a task succeeded, with no result value.
 */
package com.quanevan.tyty.common.model.callback;

/** Told when a task finished and whether it succeeded. */
public interface OnFinishListener {
    void onFinish(boolean success);
}
