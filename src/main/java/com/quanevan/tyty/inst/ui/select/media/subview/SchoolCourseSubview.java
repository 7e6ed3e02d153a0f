/*
 * Sets up the shared picking list for school courseware. The destination SelectAddToQPBooks is
 * built from the activity, a string resource and targetId, and AddSelectList does the rest of the
 * picking.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.ContentAdapter;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.user.info.listener.InfoCallback;
import com.quanevan.tyty.qpinst.ui.books.add.SelectAddToQPBooks;
import com.quanevan.tyty.qpinst.ui.select.AddSelectList;

import solid.ren.skinlibrary.b.i;

/**
 * Picking list of the school's own courseware (local micro-lessons); folders open on top in the
 * content adapter. The picked ones are added to targetId.
 */
public class SchoolCourseSubview extends AddSelectList {

    public SchoolCourseSubview(BaseActivity activity, boolean openFolders, boolean showBack, InfoCallback infoCallback, String targetId, ContentAdapter contentAdapter) {
        super(activity, new SelectAddToQPBooks(activity, i.c(R.string.button_bdwk), targetId), contentAdapter, infoCallback, showBack, targetId);
        // Without openFolders no folder listener is set, so folders are not opened from this list.
        // When it is set, the subview is its own listener.
        if (openFolders) {
            setFolderSelectListener(this);
        }
    }
}
