/*
 * Draws outlined text by painting the text layout twice per frame. onDraw first strokes it in
 * strokeColor with the view's own paint, then switches the paint back to FILL and lets TextView
 * draw the filled text on top. Until setStrokeColor is called, only the normal text is drawn.
 */
package com.quanevan.tyty.inst.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text with an outline: the text is drawn once as a stroke in the stroke colour, then filled in
 * the text colour.
 */
public class StrokeTextViewStyle extends TextView {

    private int strokeColor;
    private boolean stroked;

    public StrokeTextViewStyle(Context context) {
        super(context);
    }

    public StrokeTextViewStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int strokeColor, int textColor) {
        this.strokeColor = strokeColor;
        this.stroked = true;
        setTextColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stroked && getLayout() != null) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // Width 4 in pixels. Because the stroke is centred on the glyph edges, about half of
            // it shows outside the letters.
            paint.setStrokeWidth(4);
            paint.setColor(strokeColor);
            canvas.save();
            // Shifts by the same paddings TextView uses for its layout, so the outline lines up
            // with the fill.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // The paint is shared with TextView's own drawing, so without going back to FILL
            // super.onDraw would draw outlines too.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
