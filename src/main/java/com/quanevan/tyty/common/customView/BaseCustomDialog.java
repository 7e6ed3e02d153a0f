/*
 * Adds no behaviour, so code typed to it gets CustomDialog unchanged, built from a BaseActivity
 * with an optional theme.
 */
package com.quanevan.tyty.common.customView;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Same as CustomDialog.
 */
public class BaseCustomDialog extends CustomDialog {

    public BaseCustomDialog(BaseActivity activity) {
        super(activity);
    }

    public BaseCustomDialog(BaseActivity activity, int theme) {
        super(activity, theme);
    }
}
