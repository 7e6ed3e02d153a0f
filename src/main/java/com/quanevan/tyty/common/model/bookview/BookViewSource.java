/*
 * Indexed access to items from 0 to getCount() - 1.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * An ordered list of book view items that a player can go through (a task group, a book's lessons).
 */
public interface BookViewSource {
    int getCount();

    IBookViewItem getItem(int index);
}
