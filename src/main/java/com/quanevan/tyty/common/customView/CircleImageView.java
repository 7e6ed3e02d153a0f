/*
 * Narrows RoundImageView to a circle by answering its corner-radius hook with half the view's
 * shorter side. The three constructors chain to the full one, so XML and code creation share one
 * path.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view clipped to a circle.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float cornerRadius(float width, float height) {
        // A 120 by 80 view gives min 80 / 2 = 40.
        return Math.min(width, height) / 2f;
    }
}
