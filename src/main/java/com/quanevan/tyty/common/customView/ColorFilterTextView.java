/*
 * Text view that tints only its background on press: each drawable-state change applies a grey
 * multiply filter while pressed and clears it otherwise. Text colour and alpha are left alone, and
 * a view without a background is untouched.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that darkens its background while pressed.
 */
public class ColorFilterTextView extends TextView {

    public ColorFilterTextView(Context context) {
        this(context, null);
    }

    public ColorFilterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorFilterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable background = getBackground();
        if (background != null) {
            if (isPressed()) {
                background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            } else {
                // Clearing on every non-pressed state undoes the darkening on release or cancel.
                background.clearColorFilter();
            }
        }
    }
}
