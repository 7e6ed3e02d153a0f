/*
 * Stores whether a view's popup is open in that view's selected state, and ignores a null view.
 */
package com.quanevan.tyty.inst.Utils;

import android.view.View;

/**
 * State of a view that opens a popup (e.g. a column title with an arrow).
 */
public class PopupUtils {

    /**
     * Marks the view as expanded (its popup is open) through its selected state.
     */
    public static void setExpanded(boolean expanded, View view) {
        if (view != null) {
            view.setSelected(expanded);
        }
    }
}
