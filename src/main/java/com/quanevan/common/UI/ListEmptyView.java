/*
 * Builds a vertical, centred layout in code: an image on top and a centred text below it, the
 * whole view sized to fill its parent.
 */
package com.quanevan.common.UI;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: an image with a line of text under it, centred.
 */
public class ListEmptyView extends LinearLayout {

    private final ImageView imageView;
    private final TextView headerView;

    public ListEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Twelve density-independent pixels converted to pixels: at density 2.0 the gap is 24 px,
        // and the cast drops any fraction.
        lp.topMargin = (int) (12 * context.getResources().getDisplayMetrics().density);
        addView(headerView, lp);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(int drawableResId) {
        imageView.setImageResource(drawableResId);
    }

    /**
     * Takes a string resource id; the overload below takes the text itself.
     */
    public void setHeader(int stringResId) {
        headerView.setText(stringResId);
    }

    public void setHeader(CharSequence text) {
        headerView.setText(text);
    }
}
