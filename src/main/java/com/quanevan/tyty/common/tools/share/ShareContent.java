/*
 * Public mutable fields read by ShareHelper.share. imagePath supplies the shared stream, isVideo
 * chooses the video MIME type, and includeText adds the app name. The one-argument constructor
 * leaves the content as an image with both link and text on.
 */
package com.quanevan.tyty.common.tools.share;

/**
 * What ShareHelper shares: a local image file, with or without the app link and text.
 */
public class ShareContent {

    public String imagePath;
    public boolean isImage = true;
    public boolean isVideo;
    public boolean includeLink = true;
    public boolean includeText = true;

    public ShareContent(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Sets only the path and the two type flags; includeLink and includeText keep their default of
     * true.
     */
    public ShareContent(String imagePath, boolean isImage, boolean isVideo) {
        this.imagePath = imagePath;
        this.isImage = isImage;
        this.isVideo = isVideo;
    }

    public void setIncludeLink(boolean includeLink) {
        this.includeLink = includeLink;
    }

    public void setIncludeText(boolean includeText) {
        this.includeText = includeText;
    }
}
