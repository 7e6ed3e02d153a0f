/*
 * Builds its row in code, a horizontal LinearLayout of a title TextView and a ColorFiltButton, and
 * keeps typed references to both so the adapter can fill them.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.base.ViewHolderBase;

/**
 * List row of a selection dialog: a title and an action button on its right.
 */
public class RelatedCoursesViewHolder extends ViewHolderBase {

    public final TextView titleView;
    public final ColorFiltButton actionButton;

    public RelatedCoursesViewHolder(ViewGroup parent, int viewType) {
        super(createRow(parent.getContext()));
        // Child 0 is the title and child 1 is the button, the order in which createRow adds them;
        // changing that order breaks these casts.
        LinearLayout row = (LinearLayout) itemView;
        titleView = (TextView) row.getChildAt(0);
        actionButton = (ColorFiltButton) row.getChildAt(1);
    }

    private static LinearLayout createRow(Context context) {
        // 12 dp of padding on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the title all the space the button leaves, which pushes the
        // button to the right end.
        row.addView(new TextView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ColorFiltButton button = new ColorFiltButton(context);
        button.setAllCaps(false);
        row.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
