/*
 * Builds a two-state StateListDrawable from two drawable resources and sets it as the button's
 * indicator image.
 */
package com.quanevan.tyty.common.tools;

import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

/**
 * Gives a check button one image when unchecked and another when checked.
 */
public class ButtonSelectorUtils {

    public static void setButtonDrawable(CompoundButton button, int normalRes, int checkedRes) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, button.getContext().getDrawable(checkedRes));
        // Order matters here. StateListDrawable uses the first entry whose state set matches, and
        // the empty set matches every state, so the checked entry must be added first or it would
        // never show.
        drawable.addState(new int[]{}, button.getContext().getDrawable(normalRes));
        button.setButtonDrawable(drawable);
    }
}
