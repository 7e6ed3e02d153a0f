/*
 * Uses the teacher-share title with the search row shown and the title hidden, and lets an outside
 * button trigger that row's search.
 */
package com.quanevan.tyty.inst.ui.books;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Content the teachers shared, of one media type, searchable by the header's search button.
 */
public class TeacherShareSubview extends SharesView {

    public TeacherShareSubview(BaseActivity activity, eQueryMeidaType mediaType) {
        super(activity, i.c(R.string.title_teacher_share), mediaType);
    }

    /**
     * The button runs the search of the search row; called from the button's first tap, so it
     * searches at once too.
     */
    public void setSearchButton(ColorFiltButton button) {
        button.setOnClickListener(v -> findView(R.id.btn_search).performClick());
        // This click runs at once with whatever the field holds, so an empty field only produces
        // the empty-search toast.
        findView(R.id.btn_search).performClick();
    }
}
