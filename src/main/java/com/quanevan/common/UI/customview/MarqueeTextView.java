/*
 * Text view that renders its text once into a bitmap and scrolls that bitmap sideways in a loop.
 * Text, size and colour changes rebuild the bitmap, and a Choreographer frame callback shifts the
 * offset and redraws every frame while scrolling. onDraw either draws the looping copies or, when
 * auto scroll is on and scrolling is stopped, draws one still copy aligned left or centred. With
 * auto scroll on, a size change stops scrolling when the text fits and restarts it when it does
 * not.
 */
package com.quanevan.common.UI.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.quanevan.common.R;

public class MarqueeTextView extends AppCompatTextView {

    private int refreshRate = 60;

    /**
     * Runs every display frame and reposts itself, so it keeps going until removeFrameCallback is
     * called.
     */
    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Scaling by 60 over the refresh rate keeps the speed near 60 times scrollSpeed pixels
            // per second: at 120 Hz and speed 1 each frame moves 0.5 px.
            scrollOffset -= ((float) 60 / refreshRate) * scrollSpeed;
            invalidate();
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    private Bitmap textBitmap;
    private float scrollOffset = 0;
    /**
     * Gap in pixels between the end of the text and the next copy, 100 unless the space attribute
     * sets it.
     */
    private int spaceWidth = 100;
    private float scrollSpeed = 1.0f;

    public MarqueeTextView(Context context) {
        super(context);
        readAttributes(null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * When false the text scrolls even if it fits; when true scrolling depends on the text width
     * versus the view width.
     */
    boolean autoScroll = false;
    /**
     * Only used for the still copy drawn when auto scroll is on and scrolling is stopped.
     */
    int gravity = Gravity.LEFT;

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildBitmap();
        if (autoScroll) {
            // Measures fresh because the cached width may be stale after a text change.
            if (getChangeTextWidth() <= w) {
                stopScroll();
            } else if (!scrolling) {
                restartScroll();
            }
        }
    }

    public void setCenter() {
        gravity = Gravity.CENTER;
        invalidate();
    }

    public void setLeft() {
        gravity = Gravity.LEFT;
        invalidate();
    }

    private void readAttributes(AttributeSet attrs) {
        // A view built in code has no attributes, so the field defaults stay.
        if(attrs!=null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            spaceWidth = a.getDimensionPixelSize(R.styleable.MarqueeTextView_space, 100);
            scrollSpeed = a.getFloat(R.styleable.MarqueeTextView_speed, scrollSpeed);
            autoScroll = a.getBoolean(R.styleable.MarqueeTextView_auto_Scroll, false);
            a.recycle();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        rebuildBitmap();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        rebuildBitmap();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        rebuildBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (textBitmap != null) {
            // The looping branch runs while scrolling, and always when auto scroll is off.
            if(scrolling || !autoScroll) {
                int y = (getHeight() - textBitmap.getHeight()) / 2;

                if (getTextWidth() <= getWidth()) {
                    // Text narrower than the view: width 300, text 200 and space 100 give a gap of
                    // 100 - 100 = 0, so a copy reappears every 300 px.
                    int gap = spaceWidth - (getWidth() - getTextWidth());
                    gap = gap < 0 ? 0 : gap;

                    // Wrapping by one period keeps the offset bounded while the picture looks
                    // unchanged.
                    if (scrollOffset < (-getWidth() - gap)) {
                        scrollOffset += getWidth() + gap;
                    }

                    canvas.drawBitmap(textBitmap, scrollOffset, y, getPaint());

                    if (scrollOffset < 0) {
                        // The second copy trails the first by the view width plus the gap, filling
                        // the space the first copy leaves on the right.
                        float x = getWidth() + scrollOffset + gap;
                        canvas.drawBitmap(textBitmap, x, y, getPaint());
                    }
                } else {

                    if (scrollOffset < (-getTextWidth() - spaceWidth)) {
                        scrollOffset += getTextWidth() + spaceWidth;
                    }

                    canvas.drawBitmap(textBitmap, scrollOffset, y, getPaint());

                    // With text 500 and view 300, the second copy is drawn once the offset drops
                    // below -200, when the first copy's right end enters the view.
                    if (scrollOffset + (getTextWidth() - getWidth()) < 0) {
                        float x = getTextWidth() + scrollOffset + spaceWidth;
                        canvas.drawBitmap(textBitmap, x, y, getPaint());
                    }
                }
            }else{
                int y = (getHeight() - textBitmap.getHeight()) / 2;
                if(gravity == Gravity.CENTER){
                    // Centring: a 300 px view and 200 px text give an offset of 50.
                    scrollOffset = (getWidth() - getChangeTextWidth()) >> 1;
                }else if(gravity == Gravity.LEFT){
                    scrollOffset = 0;
                }
                canvas.drawBitmap(textBitmap, scrollOffset, y, getPaint());
            }
        }
    }

    /**
     * A value of 0 means not measured yet, so empty text is measured again on every call.
     */
    int textWidthCache;

    public int getTextWidth() {
        if(textWidthCache == 0) {
            String text = getText().toString();
            textWidthCache = (int) getPaint().measureText(text);
        }
        return textWidthCache;
    }

    /**
     * Always measures again and refreshes the cache, for callers that need the current text width.
     */
    public int getChangeTextWidth() {
        String text = getText().toString();
        textWidthCache = (int) getPaint().measureText(text);
        return textWidthCache;
    }

    private void rebuildBitmap() {
        String text = getText().toString();
        // Empty text leaves no bitmap, and onDraw then draws nothing.
        if (TextUtils.isEmpty(text)) {
            textBitmap = null;
            textWidthCache = 0;
            return;
        }

        // The bitmap is drawn with the view's own paint, so its colour has to be set before
        // rendering.
        getPaint().setColor(getTextColors().getDefaultColor());

        textWidthCache = (int) getPaint().measureText(getText().toString());

        int textWidth = (int) Math.ceil(getPaint().measureText(text));

        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // Height spans from top to bottom of the font, and the baseline is placed at the ascent so
        // no glyph is cut off.
        int height = (int) Math.ceil(Math.abs(fm.bottom) + Math.abs(fm.top));

        textBitmap = Bitmap.createBitmap(textWidth, height, Bitmap.Config.ARGB_8888);
        new Canvas(textBitmap).drawText(text, 0, Math.abs(fm.ascent), getPaint());
    }

    private void updateRefreshRate() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Read again on each startScroll; until then the speed formula uses the default of 60.
        refreshRate = (int) windowManager.getDefaultDisplay().getRefreshRate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scrolling starts whenever the view is attached, whatever the auto scroll setting.
        Choreographer.getInstance().postFrameCallback(frameCallback);
        scrolling = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        scrolling = false;
    }

    boolean scrolling = false;

    public void startScroll(){
        updateRefreshRate();
        Choreographer.getInstance().postFrameCallback(frameCallback);
        scrolling = true;
    }

    public void stopScroll(){
        // Resetting the offset lets the still copy and any later restart begin from the left edge.
        scrollOffset = 0;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        scrolling = false;
    }

    public void restartScroll(){
        stopScroll();
        startScroll();
    }
}
