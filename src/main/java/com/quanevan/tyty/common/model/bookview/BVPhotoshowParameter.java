/*
 * Pairs a BVPhotoshow with how to load it, either wrapping an existing one or building one from a
 * lesson cover. createPhotoshow returns the held entry, and for cover-built ones that entry's
 * asParameter leads back to this same object.
 */
package com.quanevan.tyty.common.model.bookview;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.tyty.common.model.bookview.book.LessonCover;

/**
 * Carries a BVPhotoshow to a player screen through HashUtil.putParameter / getParameter.
 */
public class BVPhotoshowParameter {
    private final BVPhotoshow photoshow;
    /**
     * The one-argument constructor leaves noRecord and showRecord false. Only the cover
     * constructor sets either.
     */
    private eLoadStoryType loadStoryType = eLoadStoryType.noRecord;
    private boolean showRecord;

    public BVPhotoshowParameter(BVPhotoshow photoshow) {
        this.photoshow = photoshow;
    }

    /**
     * Opens the lesson of a cover as the given content type, with a title and link (either may be
     * null), loading the user's recording or not, and showing it or not.
     */
    public BVPhotoshowParameter(LessonCover cover, eContentType contentType, String title, eLoadStoryType loadStoryType,
                                String linkUrl, boolean showRecord) {
        // The inner class is not static, so the entry built here keeps a reference to this
        // parameter.
        this.photoshow = new CoverPhotoshow(cover, contentType, title, linkUrl);
        this.loadStoryType = loadStoryType;
        this.showRecord = showRecord;
    }

    public BVPhotoshow createPhotoshow() {
        // Returns the held object, not a copy. For the one-argument constructor that is the
        // caller's own entry.
        return photoshow;
    }

    public eLoadStoryType getLoadStoryType() {
        return loadStoryType;
    }

    public boolean isShowRecord() {
        return showRecord;
    }

    /** A lesson given by its cover, as a player shows it. */
    private class CoverPhotoshow implements BVPhotoshow {
        private final LessonCover cover;
        private final eContentType contentType;
        private final String title;
        private final String linkUrl;

        CoverPhotoshow(LessonCover cover, eContentType contentType, String title, String linkUrl) {
            this.cover = cover;
            this.contentType = contentType;
            this.title = title;
            this.linkUrl = linkUrl;
        }

        @Override
        public String getLessonId() {
            // Read from the cover on every call, so the cover passed in must not be null.
            return cover.getLessonId();
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public eContentType getContentType() {
            return contentType;
        }

        @Override
        public String getLinkUrl() {
            return linkUrl;
        }

        @Override
        public String getOfficelUrl() {
            // Entries built from a cover never have an office link.
            return null;
        }

        @Override
        public BVPhotoshowParameter asParameter() {
            // Returns the enclosing parameter. Passing this entry on again therefore keeps the
            // original load type and showRecord.
            return BVPhotoshowParameter.this;
        }
    }
}
