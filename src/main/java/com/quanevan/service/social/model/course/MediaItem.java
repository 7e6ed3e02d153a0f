/*
 * Serializable media entry. The static factory builds the picker placeholder, and the constructors
 * build real items from an id, a URL and a file type.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;

/**
 * One media file of a lecture remark. fileType is "audio", "video" or "image"; a local item
 * (createLocalData) is the "add media" placeholder of the picker, with fileType "local".
 * cancelUpload is set on the device when the user drops the file before it is uploaded.
 */
public class MediaItem implements Serializable {

    public static final String LOCAL = "local";

    public String mediaId;
    public String mediaUrl;
    public String thumbnailUrl;
    public String fileType;
    /**
     * Declared transient, so Java serialization skips it and a deserialized item reads false.
     */
    public transient boolean cancelUpload;

    public MediaItem() {
    }

    public MediaItem(String mediaId, String mediaUrl, String fileType) {
        this.mediaId = mediaId;
        this.mediaUrl = mediaUrl;
        this.fileType = fileType;
    }

    /**
     * Builds an item with empty mediaId and mediaUrl and fileType LOCAL. thumbnailUrl stays null
     * and cancelUpload stays false.
     */
    public static MediaItem createLocalData() {
        return new MediaItem("", "", LOCAL);
    }
}
