/*
 * A ColorFiltButton that tracks whether a search is active and mirrors that in its selected state,
 * so a state drawable can switch the button's look; the two setters are the only way the flag
 * changes.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Button that toggles between "search" and "cancel search"; isSearched tells which state it is in.
 */
public class SearchButton extends ColorFiltButton {

    private boolean searched;

    public SearchButton(Context context) {
        super(context);
    }

    public SearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A search is active: the button now cancels it.
     */
    public void setIsSearched() {
        searched = true;
        setSelected(true);
    }

    /**
     * The search was cancelled: the button searches again.
     */
    public void setCancellSearch() {
        searched = false;
        setSelected(false);
    }

    public boolean isSearched() {
        return searched;
    }
}
