package com.quanevan.common.downloader;

/**
 * Receives the outcome of a transfer with an untyped result.
 */
public interface FinishListener extends OnFinishListener<Object> {
}
