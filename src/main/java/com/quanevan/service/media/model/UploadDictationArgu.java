/*
 * Argument object pairing an int record id with a picture URL. The constructor sets both, and the
 * plain accessors read or replace either one.
 */
package com.quanevan.service.media.model;

public class UploadDictationArgu {
    private int recordId;
    private String pictureUrl;

    public UploadDictationArgu(int id, String url) {
        this.recordId = id;
        this.pictureUrl = url;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
