/*
 * Adds one call to the page-view contract, through which the presenter pushes a styled title for
 * the view to display.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.text.SpannableString;

import com.quanevan.common.UI.base.PageView;

/**
 * The view of ScheduleCourseSelectUserDialogPresenter: shows the highlighted title.
 */
public interface CourseSelectView extends PageView {
    void showTitle(SpannableString title);
}
