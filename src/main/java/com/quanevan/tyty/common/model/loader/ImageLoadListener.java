/*
 * Single-method callback that reports whether an image load succeeded, without the image itself.
 */
package com.quanevan.tyty.common.model.loader;

/** Told whether an image load succeeded. */
public interface ImageLoadListener {
    void onFinish(boolean success);
}
