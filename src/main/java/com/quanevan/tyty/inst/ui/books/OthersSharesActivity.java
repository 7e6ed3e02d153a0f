/*
 * Shows a left-hand button list in which each button switches to a SharesView: one for book media
 * under the content-category title, one for show-lesson media under the work-category title.
 */
package com.quanevan.tyty.inst.ui.books;

import android.os.Bundle;

import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;

public class OthersSharesActivity extends SubviewSplitActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftButtonListLayout();

        // Each addSubview pairs a new button made from this container with its label and its view,
        // in the order they are added.
        ButtonsContainer categoryView = (ButtonsContainer) findView(R.id.scrollview);

        addSubview(categoryView.createButton(this), solid.ren.skinlibrary.b.i.c(R.string.button_content_category), new SharesView(this, solid.ren.skinlibrary.b.i.c(R.string.title_content_category), eQueryMeidaType.book ));
        addSubview(categoryView.createButton(this), solid.ren.skinlibrary.b.i.c(R.string.button_work_category), new SharesView(this, solid.ren.skinlibrary.b.i.c(R.string.title_work_category),  eQueryMeidaType.show_lesson_agc));

        setSubviewHelperOffset(0);
    }

}
