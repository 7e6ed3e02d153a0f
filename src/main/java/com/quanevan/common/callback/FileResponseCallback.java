/*
 * Callback interface for a finished file download, giving its outcome and local path.
 */
package com.quanevan.common.callback;

/**
 * Receives a downloaded file: whether the download succeeded and its local path.
 */
public interface FileResponseCallback {
    void onFinish(boolean success, String localPath);
}
