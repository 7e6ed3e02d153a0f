/*
 * A vertical, centred LinearLayout built in code that holds an ImageView above a TextView, both
 * sized to their content; the views are public and final, so callers style them directly or
 * through setStyle.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A button with its icon above its text.
 */
public class VerticalImageButton extends LinearLayout {

    public final ImageView iconView;
    public final TextView textView;

    public VerticalImageButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * iconResId must be a drawable resource id; the text and the icon are set independently of
     * each other.
     */
    public void setStyle(String text, int iconResId) {
        textView.setText(text);
        iconView.setImageResource(iconResId);
    }
}
