package com.quanevan.common.downloader;

/**
 * Receives the outcome of a download or upload and its result (e.g. the local path or URL).
 */
public interface OnFinishListener<T> {
    void onFinish(boolean success, T result);
}
