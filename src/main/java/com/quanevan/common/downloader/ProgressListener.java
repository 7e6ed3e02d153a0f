package com.quanevan.common.downloader;

/**
 * Receives the download progress of an item: bytes done of total.
 */
public interface ProgressListener<T> {
    void onProgress(T item, long current, long total);
}
