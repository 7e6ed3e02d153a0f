/*
 * A FrameLayout that, after drawing its children, strokes a rounded rectangle with an 8 dp corner
 * radius along its edges whenever the stroke width is above 0. The width and colour setters both
 * trigger a redraw.
 */
package com.quanevan.tyty.common.customView.ShadowLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card-like frame that can draw a rounded outline around its content (stroke width 0: none).
 */
public class AutoShadowLayout extends FrameLayout {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public AutoShadowLayout(Context context) {
        this(context, null);
    }

    public AutoShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#FF2BB673"));
        strokePaint.setStrokeWidth(0);
        cornerRadius = 8 * getResources().getDisplayMetrics().density;
    }

    public void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the outline sits on top of them.
        super.dispatchDraw(canvas);
        float width = strokePaint.getStrokeWidth();
        if (width > 0) {
            // The stroke is centred on the path, so the rectangle is inset by half the width to
            // keep the whole stroke inside the view; width 4 on a 100 by 50 view gives 2,2 to
            // 98,48.
            bounds.set(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        }
    }
}
