/*
 * Wires a ConfirmDialog to ScheduleCourseSelectUserDialogPresenter. show builds the view and the
 * presenter, attaches them, and passes in the students, the schedule parameter and the result
 * callback. It then loads the arguments and the title before opening the dialog. Confirm calls the
 * presenter's confirmSelection, and whatever the presenter sends through showTitle, showMessage or
 * showWarning replaces the dialog's message.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.text.SpannableString;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.user.SelectUserParameterBase;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The view of ScheduleCourseSelectUserDialogPresenter: asks whether the picked students are to
 * learn the course (the presenter's title); confirm hands on to the presenter.
 */
public class ScheduleCourseSelectUserDialog implements CourseSelectView {

    private final ConfirmDialog dialog;

    /**
     * Private so that show is the only way to build one, which keeps the presenter wiring in a
     * single place.
     */
    private ScheduleCourseSelectUserDialog(BaseActivity activity) {
        dialog = new ConfirmDialog(activity);
        dialog.setTitleText(i.c(R.string.title_course_scheduling));
        dialog.setCancelText(i.c(R.string.button_q_xiao));
    }

    public static void show(BaseActivity activity, List<SUser> users, SelectUserParameterBase.SchduleCourseParameter parameter,
                            ActivityResults.ResultCallback listener) {
        ScheduleCourseSelectUserDialog view = new ScheduleCourseSelectUserDialog(activity);
        ScheduleCourseSelectUserDialogPresenter presenter = new ScheduleCourseSelectUserDialogPresenter();
        presenter.attachView(view);
        presenter.setParameter(new ScheduleCourseSelectUserDialogPresenter.Parameter(users, parameter, activity, listener));
        // Arguments are loaded before updateTitle is called, and the positive button is set last,
        // just before the dialog opens.
        presenter.loadArguments();
        presenter.updateTitle();
        view.dialog.setPositiveButton(i.c(R.string.button_q_ding), v -> presenter.confirmSelection());
        view.dialog.show();
    }

    @Override
    public void showTitle(SpannableString title) {
        dialog.setMessageSpannable(title);
    }

    @Override
    public void showMessage(String msg) {
        dialog.setMessageText(msg);
    }

    @Override
    public void showWarning(String msg) {
        // Warnings look the same as messages: both overwrite whatever text showTitle set.
        dialog.setMessageText(msg);
    }

    /**
     * Loading is not shown; this call and hideLoading do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
