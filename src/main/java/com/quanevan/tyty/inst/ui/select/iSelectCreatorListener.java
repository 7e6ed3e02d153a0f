/*
 * Factory that builds a picking list's source once its host activity exists, so the source can use
 * that activity.
 */
package com.quanevan.tyty.inst.ui.select;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Makes the select source of a picking list once the activity that hosts it exists.
 */
public interface iSelectCreatorListener<T> {
    SelectSource<T> creator(BaseActivity activity);
}
