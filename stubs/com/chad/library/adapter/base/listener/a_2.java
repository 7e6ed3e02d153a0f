// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, obfuscated build): listener.a_2 is
// OnItemDragListener, told when a row drag starts, moves and ends.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface a_2 {
    /** Drag started at pos. */
    void a(RecyclerView.ViewHolder viewHolder, int pos);

    /** The dragged row moved from one position to another. */
    void a(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /** Drag ended at pos. */
    void b(RecyclerView.ViewHolder viewHolder, int pos);
}
