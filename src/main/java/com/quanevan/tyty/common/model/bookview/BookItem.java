/*
 * A shelf entry with id, title, cover and lock state.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * A book on a shelf: its lesson, cover and lock.
 */
public interface BookItem {
    String getLessonId();

    String getTitle();

    String getCoverUrl();

    boolean isLocked();
}
