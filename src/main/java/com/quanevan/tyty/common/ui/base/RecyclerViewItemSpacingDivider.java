/*
 * Adds vertical spacing to RecyclerView items through one of three modes. Spacing can go below
 * every item, below all but the last (includeLast false), above and below the first item as well
 * (edgeSpacing), or below the last item only (lastItemOnly).
 */
package com.quanevan.tyty.common.ui.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecycleView item分割器
 */

public class RecyclerViewItemSpacingDivider extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean lastItemOnly = false;
    private boolean includeLast = true;
    private boolean edgeSpacing = false;


    public RecyclerViewItemSpacingDivider(int spacing) {
        this.spacing = spacing;
    }

    public RecyclerViewItemSpacingDivider(int spacing, boolean includeLast, boolean edgeSpacing) {
        this.spacing = spacing;
        this.includeLast = includeLast;
        this.edgeSpacing = edgeSpacing;
    }


    public RecyclerViewItemSpacingDivider(boolean lastItemOnly, int spacing) {
        this.lastItemOnly = lastItemOnly;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This is the index of the last item, not the item count; with 5 items it is 4.
        int totalItem = parent.getAdapter().getItemCount() - 1;
        // When lastItemOnly is set, includeLast and edgeSpacing are ignored.
        if (lastItemOnly) {
            if (position == totalItem)
                outRect.set(0, 0, 0, spacing);
            else
                outRect.set(0, 0, 0, 0);
        } else {
            // The first item gets spacing above and below even when includeLast is false. A
            // single-item list therefore keeps its bottom spacing.
            if (edgeSpacing && position == 0) {
                outRect.set(0, spacing, 0, spacing);
            } else {
                // Example: spacing 10 with includeLast false and 3 items. Positions 0 and 1 get a
                // bottom offset of 10, and position 2 gets 0.
                outRect.set(0, 0, 0, includeLast || position != totalItem ? spacing : 0);
            }
        }
    }
}
