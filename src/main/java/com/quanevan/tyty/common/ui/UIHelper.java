/*
 * Forwards dialog fitting and dimension lookup to BookItemViewUtil under other method names;
 * neither method keeps state.
 */
package com.quanevan.tyty.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Other names of BookItemViewUtil helpers.
 */
public class UIHelper {

    public static void adaptDialog(Activity activity, Dialog dialog) {
        BookItemViewUtil.fitDialog(dialog);
    }

    public static int getDimensionSize(Context context, int dimenId) {
        return BookItemViewUtil.getDimen(context, dimenId);
    }
}
