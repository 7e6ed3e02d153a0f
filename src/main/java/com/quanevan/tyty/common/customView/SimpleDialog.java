/*
 * Thin BaseDialog subclass that passes the activity, and a theme resource when one is given,
 * straight to BaseDialog and adds nothing else.
 */
package com.quanevan.tyty.common.customView;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A BaseDialog whose subclass supplies its own layout.
 */
public class SimpleDialog extends BaseDialog {

    public SimpleDialog(BaseActivity activity) {
        super(activity);
    }

    public SimpleDialog(BaseActivity activity, int theme) {
        super(activity, theme);
    }
}
