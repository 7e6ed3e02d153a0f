/*
 * A lesson id with a cover url, made from a stored row or from a loaded lesson.
 */
package com.quanevan.tyty.common.model.bookview.book;

import com.quanevan.tyty.common.provider.table.LessonCoverRow;

/**
 * A lesson as a book lists it: its id and cover.
 */
public class LessonCover {
    private final String lessonId;
    private final String coverUrl;

    public LessonCover(LessonCoverRow row) {
        this.lessonId = row.lesson_id;
        this.coverUrl = row.cover_url;
    }

    /** The cover of a loaded lesson is its first picture. */
    public LessonCover(Lesson lesson) {
        this.lessonId = lesson.getLessonId();
        // A lesson with no pictures gets a null cover. Otherwise the cover is picture 0.
        this.coverUrl = lesson.hasPictures() ? lesson.getPictureUrls().get(0) : null;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
