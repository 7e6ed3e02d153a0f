/*
 * Callback for transfer progress, reporting bytes done against total for a named key.
 */
package com.quanevan.common.callback;

/**
 * Receives the progress of a transfer: bytes done of total, for the file or key named.
 */
public interface UploadProgressListener {
    void onProgress(String key, long current, long total);
}
