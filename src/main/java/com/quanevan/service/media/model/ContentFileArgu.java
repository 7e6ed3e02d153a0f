/*
 * Request argument for attaching a file to a content, built through one of two constructors. The
 * seven-argument form calls the six-argument one first and then sets contentAttributionType, so
 * both forms fill every other field the same way. With the six-argument form,
 * contentAttributionType stays null.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.model.eContentAttributionType;
import com.quanevan.service.common.model.eContentType;

/**
 * A file placed on a content: contentType/contentId own it, targetContentType/targetContentId is
 * where it goes.
 */
public class ContentFileArgu {
    public eContentType contentType;
    public String contentId;
    public eContentType targetContentType;
    public String targetContentId;
    public String title;
    public String fileUrl;
    public eContentAttributionType contentAttributionType;

    /**
     * Sets every field except contentAttributionType; values are stored as given, with no null
     * checks.
     */
    public ContentFileArgu(eContentType contentType, String contentId, eContentType targetContentType, String targetContentId, String title, String fileUrl) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.targetContentType = targetContentType;
        this.targetContentId = targetContentId;
        this.title = title;
        this.fileUrl = fileUrl;
    }

    public ContentFileArgu(eContentType contentType, String contentId, eContentType targetContentType, String targetContentId, String title, String fileUrl, eContentAttributionType contentAttributionType) {
        this(contentType, contentId, targetContentType, targetContentId, title, fileUrl);
        this.contentAttributionType = contentAttributionType;
    }
}
