package com.quanevan.common.callback;

/**
 * Progress of a transfer; usable wherever an UploadProgressListener is expected.
 */
public interface ProgressListener extends UploadProgressListener {
}
