package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A tab button in a ButtonsContainer: single line text that may wrap to maxLines.
 */
public class ScrollButton extends ColorFiltButton {

    public ScrollButton(Context context) {
        this(context, null);
    }

    public ScrollButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setAllCaps(false);
    }

    public ScrollButton(Context context, int maxLines) {
        this(context);
        setMaxLines(maxLines);
    }
}
