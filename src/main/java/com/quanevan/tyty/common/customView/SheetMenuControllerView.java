/*
 * A horizontal row of a text view followed by the system down-arrow image; the setters change the
 * text and the arrow's rotation and alpha, and tint the text and arrow together.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The control that opens a sheet menu: the current choice and a down arrow after it.
 */
public class SheetMenuControllerView extends LinearLayout {

    private final TextView textView;
    private final ImageView arrowView;

    public SheetMenuControllerView(Context context) {
        this(context, null);
    }

    public SheetMenuControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        addView(textView);
        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrowView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * Without initial rotation the arrow points down until the menu opens.
     */
    public void setHasInitRotation(boolean rotated) {
        // 180 degrees turns the down arrow so it points up.
        arrowView.setRotation(rotated ? 180 : 0);
    }

    /**
     * White text and arrow for dark backgrounds, black otherwise.
     */
    public void setWhiteBlackStyle(boolean white) {
        int color = white ? Color.WHITE : Color.BLACK;
        textView.setTextColor(color);
        // The colour filter tints the arrow image to the same colour as the text.
        arrowView.setColorFilter(color);
    }

    public void setArrowAlpha(float alpha) {
        // Only the arrow fades; the text keeps full opacity.
        arrowView.setAlpha(alpha);
    }
}
