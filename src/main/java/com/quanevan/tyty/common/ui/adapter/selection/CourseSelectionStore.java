/*
 * ListLoader passes the item's index among the loaded items (header rows excluded) and the item
 * itself; its footer passes -1 and null.
 */
package com.quanevan.tyty.common.ui.adapter.selection;

/**
 * Told when a list item is clicked; returns whether the click was handled.
 */
public interface CourseSelectionStore<T> {
    boolean onClickItem(int position, T item);
}
