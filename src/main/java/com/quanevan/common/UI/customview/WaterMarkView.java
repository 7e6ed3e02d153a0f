/*
 * Draws a repeating, faint text over a view. The text comes from the app settings at construction
 * and can be swapped with setText, which triggers a redraw. Drawing rotates the canvas about the
 * view's centre and fills a grid three times the view's size, so the tilted rows still reach every
 * corner.
 */
package com.quanevan.common.UI.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.quanevan.common.app.AppContext;

/**
 * Transparent overlay that tiles the user's watermark text, turned by -30 degrees, over the
 * content below it. It does not take touches.
 */
public class WaterMarkView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public WaterMarkView(Context context) {
        this(context, null);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 40 of 255 gives a faint black.
        paint.setColor(Color.argb(40, 0, 0, 0));
        // scaledDensity turns 16 into pixels that follow the user's font scale, e.g. 32 px at
        // scale 2.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        text = AppContext.instance.settings.waterMarkText;
        setClickable(false);
        setFocusable(false);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Worked: with 32 px text that measures 100 px wide, columns are 228 px apart and rows 192
        // px apart.
        float stepX = paint.measureText(text) + paint.getTextSize() * 4;
        float stepY = paint.getTextSize() * 6;
        int w = getWidth();
        int h = getHeight();
        canvas.save();
        canvas.rotate(-30, w / 2f, h / 2f);
        // A 30 degree turn moves the view's corners outside the unrotated rectangle; covering
        // -h..2h and -w..2w leaves no uncovered gap.
        for (float y = -h; y < h * 2; y += stepY) {
            for (float x = -w; x < w * 2; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }
}
