package com.quanevan.common.downloader;

/**
 * Receives the outcome of a transfer and its result.
 */
public interface ResultCallback<T> extends OnFinishListener<T> {
}
