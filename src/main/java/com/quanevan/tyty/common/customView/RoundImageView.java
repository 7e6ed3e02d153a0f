/*
 * Clips all of the ImageView's drawing to a rounded rectangle the size of the view, recomputed on
 * every draw. An optional fill colour is painted inside that shape before the image, so it shows
 * wherever the image is transparent or smaller than the view.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view clipped to a rounded rectangle, optionally filled with a colour behind the image.
 */
public class RoundImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private boolean hasFill;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default corner radius is 10 dp.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Fills the rounded shape with the colour (an ARGB value) under the image.
     */
    public void setFillColor(int color) {
        fillPaint.setColor(color);
        hasFill = true;
        invalidate();
    }

    protected float cornerRadius(float width, float height) {
        // Caps the radius at half the shorter side: an 80 by 40 view with radius 30 gets 20, which
        // makes a pill shape.
        return Math.min(radius, Math.min(width, height) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        float r = cornerRadius(bounds.width(), bounds.height());
        clipPath.reset();
        clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
        // The clip covers both the fill and the image, and restoreToCount undoes it.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        if (hasFill) {
            canvas.drawRoundRect(bounds, r, r, fillPaint);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
