/*
 * Plain TextView subclass with the two standard constructors and no added drawing, state or
 * behaviour.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The row number shown at the start of a book list row.
 */
public class IndexView extends TextView {

    public IndexView(Context context) {
        super(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
