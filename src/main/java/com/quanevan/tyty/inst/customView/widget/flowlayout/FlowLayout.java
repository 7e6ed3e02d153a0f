/*
 * Places children in rows from the view's top-left corner. A child starts a new row when it would
 * pass the right edge, unless it is the first in its row. onMeasure and onLayout apply the same
 * wrapping rule, so the placed rows match the measured size. The width is the widest row and the
 * height is the sum of the row heights.
 */
package com.quanevan.tyty.inst.customView.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next child does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child stays on the first row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check lets a child wider than the row sit alone instead of wrapping again.
            // For example, with maxWidth 300 and widths 120, 120 and 120, the third child starts
            // row two because 240 + 120 > 300.
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is y plus the last row's height. resolveSize then applies the parent's limits
        // to both values.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows wrap at the laid-out width, so they match the measured rows whenever the final
        // width equals the measured one.
        int maxWidth = r - l;
        int x = 0, y = 0, rowHeight = 0;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
