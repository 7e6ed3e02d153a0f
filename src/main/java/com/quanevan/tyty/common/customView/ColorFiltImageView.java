/*
 * Image view counterpart of ColorFiltButton: each drawable-state change calls updateColorFilter,
 * which tints the image itself rather than the background. It sets the image alpha, not the view
 * alpha, so a background stays unfaded.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that darkens its image while pressed and fades it while disabled.
 */
public class ColorFiltImageView extends ImageView {

    public ColorFiltImageView(Context context) {
        this(context, null);
    }

    public ColorFiltImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorFiltImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateColorFilter();
    }

    /**
     * Pressed: a grey multiply filter; otherwise no filter. Disabled views are half transparent.
     */
    protected void updateColorFilter() {
        if (isPressed()) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
        // Image alpha runs 0 to 255, so 128 is about half opacity; no flag keeps disabled views
        // opaque.
        setImageAlpha(isEnabled() ? 255 : 128);
    }
}
