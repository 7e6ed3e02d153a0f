/*
 * RenameDialog under a second name: the constructor passes text, hint and listener on unchanged,
 * and its OnAcceptListener adds no methods.
 */
package com.quanevan.tyty.common.customView;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Same as RenameDialog.
 */
public class InputDialog extends RenameDialog {

    public interface OnAcceptListener extends RenameDialog.OnAcceptListener {
    }

    public InputDialog(BaseActivity activity, String text, String hint, OnAcceptListener listener) {
        super(activity, text, hint, listener);
    }
}
