/*
 * White vertical LinearLayout filled through addItem with centred, padded text rows;
 * setSelectedIndex recolours every row so only the chosen one is marked selected and highlighted.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical menu of text items; a tap calls the item's listener. The selected item is shown
 * highlighted.
 */
public class LSSheetMenu extends LinearLayout {

    /** itemStyle: compact rows, centred text. */
    public enum Style {
        itemStyle
    }

    public LSSheetMenu(Context context, Style style) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public TextView addItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        // 10 dp in pixels, e.g. 30 at density 3.0.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.DKGRAY);
        item.setText(text);
        item.setOnClickListener(listener);
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Returns the row so callers can style it further.
        return item;
    }

    public void setSelectedIndex(int index) {
        for (int n = 0; n < getChildCount(); n++) {
            // The cast needs every child to be a TextView, which holds when rows come only from
            // addItem.
            TextView item = (TextView) getChildAt(n);
            // An index outside 0 to count - 1 leaves every row unselected and grey.
            item.setSelected(n == index);
            item.setTextColor(n == index ? Color.rgb(0xFF, 0x8A, 0x00) : Color.DKGRAY);
        }
    }
}
