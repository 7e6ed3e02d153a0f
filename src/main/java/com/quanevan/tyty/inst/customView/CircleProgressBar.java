/*
 * A custom View that keeps a clamped progress value and draws it as an arc whose stroke scales
 * with the view's size; each setter invalidates the view so the ring redraws.
 */
package com.quanevan.tyty.inst.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with progress out of progressMax.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progressMax = 100;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFB400"));
    }

    public void setProgressMax(int progressMax) {
        // Kept at least 1 so the sweep division in onDraw never divides by zero. Progress that is
        // already set is not re-clamped, so set the max before the progress.
        this.progressMax = Math.max(1, progressMax);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, progressMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, e.g. a 120 x 96 view gives an 8 px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // Inset by half the stroke because the stroke is centred on the oval's edge; without the
        // inset the ring would be clipped at the view's border.
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        // -90 starts the arc at 12 o'clock, and the sweep is 360 * progress / max, e.g. 25 of 100
        // gives 90 degrees clockwise.
        canvas.drawArc(bounds, -90, 360f * progress / progressMax, false, paint);
    }
}
