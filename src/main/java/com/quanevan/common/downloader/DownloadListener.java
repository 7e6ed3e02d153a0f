package com.quanevan.common.downloader;

/**
 * Receives the outcome of a download and its result.
 */
public interface DownloadListener<T> extends OnFinishListener<T> {
}
