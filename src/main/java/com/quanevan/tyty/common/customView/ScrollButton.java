/*
 * A FrameLayout with a centred, padded text view across its full width and a small red oval pinned
 * to the top right corner. The frame itself is clickable, and the text copies the frame's drawable
 * state, so the pressed or selected look shows on the text. Callers reach both children through
 * the public fields.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A tab button in a ButtonsContainer: its text (contentView, up to maxLines lines) and a red dot
 * in the top right corner (dotView, hidden until someone shows it). The whole button takes the
 * clicks.
 */
public class ScrollButton extends FrameLayout {

    public final ColorFilterTextView contentView;
    public final View dotView;

    public ScrollButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public ScrollButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        contentView = new ColorFilterTextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(padding, padding, padding, padding);
        // Takes the pressed and selected state from this frame, since only the frame receives the
        // clicks.
        contentView.setDuplicateParentStateEnabled(true);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dotView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        dotView.setBackground(dot);
        // Hidden and taking no space until a caller makes it visible.
        dotView.setVisibility(GONE);
        // 8 dp, which is 16 px at density 2.
        int size = (int) (8 * density);
        addView(dotView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        setClickable(true);
    }

    public ScrollButton(Context context, int maxLines) {
        this(context);
        contentView.setMaxLines(maxLines);
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
    }

    public CharSequence getText() {
        return contentView.getText();
    }
}
