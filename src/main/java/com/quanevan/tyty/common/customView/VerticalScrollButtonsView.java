/*
 * Subclass of ButtonsContainer that adds no behaviour; its two constructors forward to
 * ButtonsContainer's code and XML-inflation constructors.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same as ButtonsContainer.
 */
public class VerticalScrollButtonsView extends ButtonsContainer {

    public VerticalScrollButtonsView(Context context) {
        super(context);
    }

    public VerticalScrollButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
