/*
 * Page header with an optional search box and no back button, with an empty title by default.
 */
package com.quanevan.tyty.inst.ui.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The header of a list page: its title and, when set up, a search box. It has no back button.
 */
public class SearchConditions extends PageBase {

    public SearchConditions() {
        super("");
    }

    public SearchConditions(int titleRes) {
        super(titleRes);
    }

    @Override
    protected View onCreateView(Activity activity, ViewGroup parent) {
        View view = super.onCreateView(activity, parent);
        // Hidden only after super.onCreateView has built the header's views, so every header this
        // class creates lacks the back button.
        setBackVisible(false);
        return view;
    }
}
