/*
 * Lets a RecyclerView provider override the row count and the per-row view type, with defaults
 * that need no overriding.
 */
package com.quanevan.tyty.common.ui.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ListItemProvider that also decides the row count (0 or less: the list size) and the view type
 * of each row.
 */
public interface RecyclerViewProvider<T, E extends RecyclerView.ViewHolder> extends ListItemProvider<T, E> {

    /**
     * Default 0 means implementers that leave this alone get the list size as the row count.
     */
    default int getCount() {
        return 0;
    }

    /**
     * Delegates to getItemViewType, whose default 0 puts every row in one view type; override
     * either one.
     */
    default int getViewType(int position) {
        return getItemViewType(position);
    }

    default int getItemViewType(int position) {
        return 0;
    }
}
