/*
 * Adds nothing to BaseDialog; both constructors hand the activity, and the theme resource when one
 * is given, straight to it.
 */
package com.quanevan.tyty.common.customView;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A BaseDialog whose subclass supplies its own layout.
 */
public class ThemedDialog extends BaseDialog {

    public ThemedDialog(BaseActivity activity) {
        super(activity);
    }

    public ThemedDialog(BaseActivity activity, int theme) {
        super(activity, theme);
    }
}
