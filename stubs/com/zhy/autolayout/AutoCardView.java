// Stand-in for AutoLayout (com.zhy.autolayout): AutoCardView is an androidx CardView.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Passes every constructor straight to androidx CardView.
 */
public class AutoCardView extends CardView {
    public AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
