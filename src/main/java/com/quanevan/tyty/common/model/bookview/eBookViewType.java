/*
 * Distinguishes views of book lessons from views of tasks.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * What a book view shows: a book's lessons or a day's tasks.
 */
public enum eBookViewType {
    book,
    task
}
