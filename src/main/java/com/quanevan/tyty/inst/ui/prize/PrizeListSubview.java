/*
 * The base for the prize tabs: subclasses supply load and rowText, and the list base draws the
 * rows.
 */
package com.quanevan.tyty.inst.ui.prize;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.TextListSubview;

import solid.ren.skinlibrary.b.i;

/**
 * A prize centre tab: one list from the prize service, loaded when the tab is first shown and
 * again on refresh(), one text line per row.
 */
public abstract class PrizeListSubview<T> extends TextListSubview<T> {
    /**
     * Each tab asks for one page of up to 100 items, starting at offset 0.
     */
    protected static final int PAGE_SIZE = 100;

    public PrizeListSubview(BaseActivity activity) {
        super(activity);
    }

    /** Loads the list again; a tab not shown yet loads when it is first shown. */
    public void refresh() {
        // Detached tabs skip the request; they load when they are next shown.
        if (isAttached()) {
            load();
        }
    }

    protected static String pointsText(int points) {
        // Formats points with the prize_points resource as its pattern.
        return String.format(i.c(R.string.prize_points), points);
    }
}
