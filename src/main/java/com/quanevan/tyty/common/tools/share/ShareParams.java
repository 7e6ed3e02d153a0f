/*
 * Adds only the three-argument constructor; all fields and their defaults come from ShareContent.
 */
package com.quanevan.tyty.common.tools.share;

/**
 * Same as ShareContent.
 */
public class ShareParams extends ShareContent {

    public ShareParams(String imagePath, boolean isImage, boolean isVideo) {
        super(imagePath, isImage, isVideo);
    }
}
