/*
 * Adds a number label to a list cell only when the cell has none, and finds it again by its view
 * tag, so showIndex and hideIndex can be called in any order on a recycled cell.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a 1-based position number on a list cell (a label added to the cell's root layout on
 * first use), or hides it.
 */
public class IndexDecorator {
    private static final String TAG = "index_decorator";

    public void showIndex(View cell, int index) {
        TextView label = (TextView) cell.findViewWithTag(TAG);
        // A cell that is not a ViewGroup cannot hold a new label, so no number is shown on it.
        if (label == null && cell instanceof ViewGroup) {
            label = new TextView(cell.getContext());
            label.setTag(TAG);
            ((ViewGroup) cell).addView(label, 0);
        }
        if (label != null) {
            label.setText(String.valueOf(index));
            label.setVisibility(View.VISIBLE);
        }
    }

    public void hideIndex(View cell) {
        View label = cell.findViewWithTag(TAG);
        if (label != null) {
            label.setVisibility(View.GONE);
        }
    }
}
