/*
 * Only forwards the constructor, so all drawing and spacing come from the androidx
 * DividerItemDecoration.
 */
package com.quanevan.tyty.common.ui.base;

import android.content.Context;

/**
 * The platform list divider (a thin line between rows).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
