/*
 * Keeps a button's look in step with its state: every drawable-state change (press, release,
 * enable, disable) reruns applyColorFilter, which tints the background and sets the view's alpha.
 * keepAlphaWhenDisabled starts false and is only ever set to true, after which disabled buttons
 * stay opaque.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that darkens its background while pressed and fades while disabled.
 */
public class ColorFiltButton extends Button {

    /**
     * When set, a disabled button keeps full opacity.
     */
    private boolean keepAlphaWhenDisabled;

    public ColorFiltButton(Context context) {
        this(context, null);
    }

    public ColorFiltButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorFiltButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The framework calls this on each state change, so press and enabled changes repaint
        // without extra calls from users of the button.
        applyColorFilter();
    }

    /**
     * Darkens the background while pressed, clears it otherwise; fades the button while disabled.
     */
    public void applyColorFilter() {
        Drawable background = getBackground();
        if (background != null) {
            if (isPressed()) {
                // MULTIPLY with grey scales each background channel down, darkening it; a button
                // without a background only gets the alpha step.
                background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            } else {
                background.clearColorFilter();
            }
        }
        // Enabled, or the flag set, gives 1; otherwise 0.5.
        setAlpha(isEnabled() || keepAlphaWhenDisabled ? 1f : 0.5f);
    }

    /**
     * Removes the pressed darkening from the background.
     */
    public void resetColor() {
        Drawable background = getBackground();
        if (background != null) {
            background.clearColorFilter();
        }
    }

    /**
     * Enables clicks or not; either way the button is drawn at full opacity.
     */
    public void setCanClickableWithoutAlpha(boolean clickable) {
        // Once true the flag is never cleared, so later setEnabled(false) calls also keep full
        // opacity.
        keepAlphaWhenDisabled = true;
        setEnabled(clickable);
        setAlpha(1f);
    }
}
