/*
 * Material TabLayout that sizes its selection indicator to the tab content and finds the TextView
 * inside a tab by a depth-first search of the tab's view tree.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        // false makes the indicator span the tab's content instead of the whole tab width.
        setTabIndicatorFullWidth(false);
    }

    /**
     * The text view inside the tab at index, or null.
     */
    public TextView getTabTextView(int index) {
        Tab tab = getTabAt(index);
        // An out-of-range index gets null from getTabAt and so returns null here.
        return tab == null ? null : findText(tab.view);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and the first TextView found wins, even if a custom
            // tab view holds several.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
