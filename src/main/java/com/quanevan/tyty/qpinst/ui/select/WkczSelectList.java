/*
 * Root picking list for made works: it builds its own SelectAddToQPBooks source, titled with the
 * localized button text, and passes null as infoCallback, so no back button is drawn even when
 * showBack is true.
 */
package com.quanevan.tyty.qpinst.ui.select;

import com.quanevan.common.UI.ContentAdapter;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.books.add.SelectAddToQPBooks;

import solid.ren.skinlibrary.b.i;

/**
 * Picking list of the made works (micro-lesson creation): all papers; the picked ones are added
 * to the category categoryId.
 */
public class WkczSelectList extends AddSelectList {

    public WkczSelectList(BaseActivity activity, ContentAdapter contentAdapter, boolean showBack, String categoryId) {
        super(activity, new SelectAddToQPBooks(activity, i.c(R.string.button_wkcz), categoryId), contentAdapter, null, showBack, categoryId);
    }
}
