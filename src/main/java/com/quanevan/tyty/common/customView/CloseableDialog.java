/*
 * Concrete BaseDialog with no layout or behaviour of its own; both constructors pass the activity,
 * and optionally a theme, straight to BaseDialog.
 */
package com.quanevan.tyty.common.customView;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A BaseDialog whose subclass supplies its own layout.
 */
public class CloseableDialog extends BaseDialog {

    public CloseableDialog(BaseActivity activity) {
        super(activity);
    }

    public CloseableDialog(BaseActivity activity, int theme) {
        super(activity, theme);
    }
}
