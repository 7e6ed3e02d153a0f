/*
 * Adds only a constructor and a listener type extending TabMenu's, so callers can name the
 * listener under this class.
 */
package com.quanevan.tyty.inst.customView;

import android.content.Context;

import com.quanevan.tyty.common.customView.TabMenu;

/**
 * The tab row shown in a page header (TabHeader).
 */
public class TabMenuTop extends TabMenu {

    public interface OnItemClickListener extends TabMenu.OnItemClickListener {
    }

    public TabMenuTop(Context context) {
        super(context);
    }
}
