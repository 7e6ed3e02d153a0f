package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Material tab layout whose selected tab is marked by the indicator line under it.
 */
public class IndicatorTabLayout extends TabLayout {

    public IndicatorTabLayout(Context context) {
        this(context, null);
    }

    public IndicatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabIndicatorFullWidth(false);
    }
}
