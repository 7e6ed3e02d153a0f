package com.quanevan.common.progress;

/**
 * Progress of a transfer, as com.quanevan.common.callback.ProgressListener.
 */
public interface ProgressListener extends com.quanevan.common.callback.ProgressListener {
}
