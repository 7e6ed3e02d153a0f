/*
 * Adds only the three-argument constructor; all fields and their defaults come from ShareContent.
 */
package com.quanevan.tyty.common.tools.share;

/**
 * Same as ShareContent.
 */
public class ShareImageContent extends ShareContent {

    public ShareImageContent(String imagePath, boolean isImage, boolean isVideo) {
        super(imagePath, isImage, isVideo);
    }
}
