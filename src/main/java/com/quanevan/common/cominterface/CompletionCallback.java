/*
 * Single-method callback reporting only whether an operation finished successfully.
 */
package com.quanevan.common.cominterface;

/**
 * Reports that an operation finished, and whether it succeeded.
 */
public interface CompletionCallback {
    void onFinish(boolean success);
}
