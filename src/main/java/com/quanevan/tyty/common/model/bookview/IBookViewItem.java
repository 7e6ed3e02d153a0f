/*
 * An entry known by an id and a lesson id.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * One openable entry of a book view (a lesson of a book or a task of a day).
 */
public interface IBookViewItem {
    String getID();

    String getLessonId();

    String getTitle();
}
