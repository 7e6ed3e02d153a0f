/*
 * Serializable list entry for a book, lesson or folder. toShare creates a new SShare on each call
 * and copies all nine fields across one by one. A field added to Paper is therefore absent from
 * the share unless toShare copies it too.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;

import java.io.Serializable;

/**
 * A book or lesson entry of a paper list. toShare() turns it into an SShare so it can be bound and
 * opened like a share.
 */
public class Paper implements Serializable {

    public String mediaId;
    public String contentId;
    public eContentType contentType;
    public String title;
    public String snapshotUrl;
    public String sourceContentId;
    public eContentType sourceContentType;
    public eOpenType openType;
    public String paidBookType;

    public boolean isFolder() {
        // Puts the constant first, so a null contentType simply gives false.
        return eContentType.Folder == this.contentType;
    }

    public SShare toShare() {
        SShare share = new SShare();
        share.mediaId = mediaId;
        share.contentId = contentId;
        share.contentType = contentType;
        share.title = title;
        share.snapshotUrl = snapshotUrl;
        share.sourceContentId = sourceContentId;
        share.sourceContentType = sourceContentType;
        share.openType = openType;
        share.paidBookType = paidBookType;
        return share;
    }
}
