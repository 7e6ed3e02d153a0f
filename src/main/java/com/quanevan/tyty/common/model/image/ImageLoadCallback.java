/*
 * Single-method callback that reports whether an image load succeeded, without passing the image.
 */
package com.quanevan.tyty.common.model.image;

/** Told whether an image load succeeded. */
public interface ImageLoadCallback {
    void onFinish(boolean success);
}
