/*
 * Items read by index or by id, with a flag for listening groups.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * A titled group of book view items.
 */
public interface IBookViewGroup {
    int getCount();

    IBookViewItem getItem(int index);

    IBookViewItem getItemById(String id);

    String getTitle();

    boolean isListen();
}
