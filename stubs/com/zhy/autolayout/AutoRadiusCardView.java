// Stand-in for AutoLayout (com.zhy.autolayout): AutoRadiusCardView is an androidx CardView with rounded corners.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class AutoRadiusCardView extends CardView {
    public AutoRadiusCardView(Context context) {
        super(context);
    }

    public AutoRadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
