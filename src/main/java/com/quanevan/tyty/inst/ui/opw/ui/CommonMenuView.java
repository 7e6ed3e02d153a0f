/*
 * A CommonMenu whose menu button shows the given flow title.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The bottom bar of a step-by-step lesson; its menu button shows the flow title.
 */
public class CommonMenuView extends CommonMenu {
    public CommonMenuView(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setTitle(String title) {
        setMenuText(title);
    }
}
