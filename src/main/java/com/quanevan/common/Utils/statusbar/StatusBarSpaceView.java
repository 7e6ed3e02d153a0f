/*
 * Spacer view whose height is always the status bar height, whatever the layout asks for.
 */
package com.quanevan.common.Utils.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Empty view as tall as the status bar, placed at the top of layouts drawn under it.
 */
public class StatusBarSpaceView extends View {

    public StatusBarSpaceView(Context context) {
        super(context);
    }

    public StatusBarSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's measure spec as usual; height ignores heightMeasureSpec and
        // is 0 when the system defines no status bar dimension.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                StatusBarUtils.getStatusBarHeight(getContext()));
    }
}
