/*
 * Reserves fixed spacing after every item without drawing anything.
 */
package com.quanevan.tyty.common.ui.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Blank space after each item: horizontalSpace to its right, verticalSpace below it.
 */
public class CommonItemDivider extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public CommonItemDivider(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the space. For example, (8, 12) leaves 8 px to the
        // right of and 12 px below each item.
        outRect.set(0, 0, horizontalSpace, verticalSpace);
    }
}
