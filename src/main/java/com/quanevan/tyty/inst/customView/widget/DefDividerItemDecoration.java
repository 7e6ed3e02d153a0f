/*
 * Adds nothing: the constructor hands the context, colour and size to the common divider
 * decoration.
 */
package com.quanevan.tyty.inst.customView.widget;

import android.content.Context;

/**
 * Same as com.quanevan.tyty.common.ui.base.DefDividerItemDecoration.
 */
public class DefDividerItemDecoration extends com.quanevan.tyty.common.ui.base.DefDividerItemDecoration {

    public DefDividerItemDecoration(Context context, int color, int size) {
        super(context, color, size);
    }
}
