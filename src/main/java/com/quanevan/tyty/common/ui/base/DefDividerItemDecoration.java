/*
 * Paints solid rectangles with one Paint. getItemOffsets reserves size pixels below (vertical) or
 * to the right (horizontal) of each item that has a line, and onDraw fills exactly that reserved
 * strip. Both use hasLine, so the reserved space and the drawing always agree. Any orientation
 * value other than VERTICAL is treated as horizontal.
 */
package com.quanevan.tyty.common.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of one colour and thickness between the rows (or columns) of a list; with
 * lastLine a line also follows the last item.
 */
public class DefDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final boolean lastLine;
    private final Paint paint = new Paint();
    /**
     * Set only through setInsets. Both start at 0, so lines span the full item width by default.
     */
    private int insetStart, insetEnd;

    public DefDividerItemDecoration(Context context, int orientation, int color, int size, boolean lastLine) {
        this.orientation = orientation;
        this.size = size;
        this.lastLine = lastLine;
        paint.setColor(color);
    }

    /**
     * Vertical list, no line after the last row.
     */
    public DefDividerItemDecoration(Context context, int color, int size) {
        this(context, LinearLayoutManager.VERTICAL, color, size, false);
    }

    /** Leaves the given gap at the start and end of each line (top and bottom are not used). */
    public void setInsets(int left, int top, int right, int bottom) {
        insetStart = left;
        insetEnd = right;
    }

    private boolean hasLine(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with NO_POSITION, such as rows being removed, get no line. For example, with 5
        // items and lastLine false, positions 0 to 3 get a line and position 4 does not.
        return position != RecyclerView.NO_POSITION && (lastLine || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // The whole gap lies below the item, so the next row starts size pixels lower.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent, state)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Fills the gap reserved below the child, shortened at each end by the insets.
                canvas.drawRect(child.getLeft() + insetStart, child.getBottom(), child.getRight() - insetEnd, child.getBottom() + size, paint);
            } else {
                // Horizontal lines span the full child height, and the insets are not applied
                // here.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
