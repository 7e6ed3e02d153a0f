/*
 * Page header that extends PageHeader's search box with a variant that shows an icon at the start
 * of the box.
 */
package com.quanevan.tyty.inst.ui.common;

import android.view.View;
import android.widget.EditText;

import com.quanevan.tyty.inst.ui.common.header.PageHeader;

/**
 * A page header that can hold a search box.
 */
public class PageBase extends PageHeader {

    public PageBase(String title) {
        super(title);
    }

    public PageBase(int titleRes) {
        super(titleRes);
    }

    /**
     * As addSearchBar(hint, onClose), with iconRes (0 for none) shown at the start of the box.
     */
    public EditText addSearchBar(String hint, int iconRes, View.OnClickListener onClose) {
        EditText editText = addSearchBar(hint, onClose);
        // This sets all four compound drawables at once, so any top, end or bottom drawable the
        // box already had is cleared; an id of 0 leaves that side empty.
        editText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        return editText;
    }
}
