/*
 * Subclass of ColorFilterTextView adding nothing; both constructors reach the parent's
 * three-argument one with defStyleAttr 0.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Other name of ColorFilterTextView.
 */
public class ColorFiltTextView extends ColorFilterTextView {

    public ColorFiltTextView(Context context) {
        super(context);
    }

    public ColorFiltTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
