/*
 * Holds one book's fields in memory, filled from an SMedia through fromSMedia.
 */
package com.quanevan.tyty.common.provider.table;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SMedia;
import com.quanevan.service.media.model.eVoiceAssessType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eFolderType;
import com.quanevan.service.social.model.eOpenType;

/**
 * A book as kept on the device: what the media service says of it, plus its extra settings.
 */
public class BookRow {

    /** Extra settings of a book: whether they apply and their value. */
    public static class Extra {
        public boolean enabled;
        public int value;
    }

    public String mediaId;
    public String title;
    public String desc;
    public String cover_url;
    public int book_version;
    public String age;
    public eBookType booktype;
    /**
     * extraJson and folderType are not set by fromSMedia, so they keep whatever they held before
     * the call.
     */
    public Extra extraJson;
    public eFolderType folderType;
    public eOpenType openType;
    public String paidBookType;
    public eContentType contentType;
    public boolean showCopyright;
    public String shareUser;
    /**
     * voiceAssess has no setter, so fromSMedia is the only way to change it.
     */
    private eVoiceAssessType voiceAssess;

    /** Takes the book's fields from the media; the share user is kept by nickname. */
    public void fromSMedia(SMedia media) {
        mediaId = media.mediaId;
        title = media.title;
        desc = media.desc;
        // The media's snapshot URL serves as the book's cover.
        cover_url = media.snapshotUrl;
        book_version = media.bookVersion;
        age = media.ageDesc;
        booktype = media.bookType;
        openType = media.openType;
        paidBookType = media.paidBookType;
        contentType = media.contentType;
        showCopyright = media.showCopyright;
        // With no share user the field becomes an empty string, so it is never null after this
        // call.
        shareUser = media.shareUser != null ? media.shareUser.nickname : "";
        voiceAssess = media.voiceAssess;
    }

    public eVoiceAssessType getVoiceAssess() {
        return voiceAssess;
    }
}
