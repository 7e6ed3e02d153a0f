/*
 * Builds a horizontal header row of text columns whose widths come from layout weights. addColumn
 * makes and appends each label, and addClickableColumn adds one and attaches a click listener to
 * it. Columns appear left to right in call order.
 */
package com.quanevan.tyty.inst.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The column header row of a list: one label per column, widths by weight. A clickable column
 * (e.g. a filter) calls its listener.
 */
public class BaseHeaderView extends LinearLayout {

    /**
     * Delegates with no attributes, so headers made in code get the same horizontal, vertically
     * centred setup.
     */
    public BaseHeaderView(Context context) {
        this(context, null);
    }

    public BaseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Adds a column labelled text. textColorRes and backgroundRes of 0 keep the defaults.
     */
    public TextView addColumn(String text, float weight, int textColorRes, int backgroundRes) {
        TextView column = new TextView(getContext());
        column.setText(text);
        column.setGravity(Gravity.CENTER);
        // A resource id of 0 falls back to dark grey instead of resolving a colour.
        column.setTextColor(textColorRes != 0 ? getContext().getColor(textColorRes) : Color.DKGRAY);
        if (backgroundRes != 0) {
            column.setBackgroundResource(backgroundRes);
        }
        // Width 0 with a weight splits the row by weight: weights 1, 2 and 1 give a quarter, a
        // half and a quarter of the width.
        addView(column, new LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
        return column;
    }

    public TextView addClickableColumn(String text, float weight, int textColorRes, int backgroundRes, View.OnClickListener listener) {
        TextView column = addColumn(text, weight, textColorRes, backgroundRes);
        column.setOnClickListener(listener);
        return column;
    }
}
