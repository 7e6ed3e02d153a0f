/*
 * An image view that draws its bitmap clipped to rounded top corners and square bottom corners,
 * and tints it grey while pressed. onMeasure sets the bounds and the two corner boxes, and
 * onTouchEvent keeps the pressed flag and fires clicks. onDraw rebuilds the clipped bitmap on
 * every pass from the drawable, the bounds and that flag. The drawable must be a BitmapDrawable,
 * because onDraw casts it.
 */
package com.quanevan.tyty.inst.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltImageView;

public class MainItemCover extends ColorFiltImageView {

    /**
     * The corner radius passes through the app's screen scaler, so it grows and shrinks with the
     * screen.
     */
    private int radius = AppConfig.managers.screenScaler.scale(20);

    private Bitmap cachedBitmap;
    boolean pressed = false;
    private RectF bounds = new RectF(0, 0, 0, 0);
    // The click area is the measured bounds; the last touch point is checked against it.
    private final RectF clickArea = bounds;
    private int touchX;
    private int touchY;
    private RectF topLeftRect = new RectF();
    private RectF topRightRect = new RectF();
    private Paint paint = new Paint();

    public MainItemCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }

    public MainItemCover(Context context) {
        this(context, null);
    }

    public MainItemCover(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            updateColorFilter();

            // The bitmap from the previous draw is recycled before a new one is made, so only one
            // offscreen bitmap is held between draws.
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
            }

            Bitmap result = makeRoundedBitmap(((BitmapDrawable) getDrawable()).getBitmap());
            // A null source rect stretches the whole rounded bitmap into bounds.
            canvas.drawBitmap(result, null, bounds, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Bounds take the spec sizes, and left and top stay 0. Each corner box is a square of side
        // 2·radius that encloses a quarter circle. For width 300 and radius 20, topRightRect spans
        // x 260–300 and y 0–40.
        bounds.right = MeasureSpec.getSize(widthMeasureSpec);
        bounds.bottom = MeasureSpec.getSize(heightMeasureSpec);

        topLeftRect.left = bounds.left;
        topLeftRect.top = bounds.top;
        topLeftRect.right = bounds.left + radius * 2;
        topLeftRect.bottom = bounds.top + radius * 2;

        topRightRect.left = bounds.right - radius * 2;
        topRightRect.top = bounds.top;
        topRightRect.right = bounds.right;
        topRightRect.bottom = bounds.top + radius * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While the view is clickable and enabled, every event is consumed. Otherwise false lets
        // events reach the parent.
        if (isClickable() && isEnabled()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    pressed = true;
                    AppConfig.touchSound.play();
                    invalidate();
                }
                break;

                case MotionEvent.ACTION_UP: {
                    touchX = (int) ev.getX();
                    touchY = (int) ev.getY();

                    // An UP outside the bounds, as after dragging off the view, only clears the
                    // press and does not click.
                    if (clickArea.contains(touchX, touchY)) {
                        performClick();
                    }
                }
                // falls through to reset the pressed state
                case MotionEvent.ACTION_CANCEL: {
                    pressed = false;
                    invalidate();
                }
                break;
                default:
                    break;
            }

            return true;
        }

        return false;
    }

    // Draws the bitmap clipped to a shape with rounded top corners
    private Bitmap makeRoundedBitmap(Bitmap bitmap) {
        // The bitmap size equals the measured size because left and top are 0. The field keeps a
        // reference so the next onDraw can recycle it.
        cachedBitmap = Bitmap.createBitmap((int) bounds.right, (int) bounds.bottom, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(cachedBitmap);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        // When pressed, the shape is filled grey. Otherwise the paint keeps its default opaque
        // black, which acts only as a mask.
        if (pressed) {
            paint.setColor(Color.GRAY);
        }

        Path path = new Path();
        // The path starts on the left edge at radius height and runs down, across the bottom and
        // up the right side. It then sweeps 0 to -90 degrees on topRightRect, and setLastPoint
        // pins the end at (right - radius, top). The top edge runs left, and the arc on
        // topLeftRect turns -90 to -180 degrees back to the start.
        path.moveTo(bounds.left, bounds.top + radius);
        path.lineTo(bounds.left, bounds.bottom);
        path.lineTo(bounds.right, bounds.bottom);
        path.lineTo(bounds.right, bounds.top + radius);
        path.arcTo(topRightRect, 0, -90);
        path.setLastPoint(bounds.right - radius, bounds.top);
        path.lineTo(bounds.left + radius, bounds.top);
        path.arcTo(topLeftRect, -90, -90);
        path.close();
        canvas.drawPath(path, paint);

        if (pressed) {
            // MULTIPLY darkens the bitmap against the grey shape, and the transparent corners
            // still stay clear. SRC_IN keeps the bitmap only inside the shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, null, bounds, paint);

        return cachedBitmap;
    }
}
