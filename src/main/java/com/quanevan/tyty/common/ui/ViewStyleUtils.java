/*
 * Passes the context and the views straight to BookItemViewUtil.applyStyle, including an empty
 * varargs array.
 */
package com.quanevan.tyty.common.ui;

import android.content.Context;
import android.view.View;

/**
 * Same as BookItemViewUtil.applyStyle(Context, View[]).
 */
public class ViewStyleUtils {

    public static void applyStyle(Context context, View... views) {
        BookItemViewUtil.applyStyle(context, views);
    }
}
