/*
 * Plain holder that pairs a tab's title TextView with its cursor View; both fields are public and
 * can be reassigned, and nothing here checks them for null.
 */
package com.quanevan.tyty.common.customView;

import android.view.View;
import android.widget.TextView;

/**
 * A left-hand tab: its title view and the cursor view drawn beside the selected tab.
 */
public class TabItemHolder {
    public TextView titleView;
    public View cursorView;

    public TabItemHolder(TextView titleView, View cursorView) {
        this.titleView = titleView;
        this.cursorView = cursorView;
    }
}
