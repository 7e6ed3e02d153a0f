/*
 * A horizontal LinearLayout that builds its two children in code rather than from XML; only the
 * text can be changed from outside.
 */
package com.quanevan.tyty.inst.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon followed by a text in a row, used as one menu entry.
 */
public class ImageTextContainer extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public ImageTextContainer(Context context) {
        this(context, null);
    }

    public ImageTextContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Centres both children vertically so an icon and a text of different heights line up.
        setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        textView = new TextView(context);
        // Added first so the icon sits to the left of the text.
        addView(imageView);
        addView(textView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
