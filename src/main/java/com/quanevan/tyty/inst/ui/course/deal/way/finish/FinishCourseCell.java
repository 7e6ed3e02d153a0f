/*
 * Builds and binds one row of the course table. createView lays out seven columns through
 * CellHelper and stores the holder as the row view's tag. bindData fills the checkbox, title,
 * group, teacher, status, progress and an end-state button from an SCourseInfoAndState. Clicking
 * that button passes the bound course to the listener set through setListener.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.finish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanevan.service.social.model.course.SCourseInfoAndState;
import com.quanevan.tyty.common.customView.VerticalImageButton;
import com.quanevan.tyty.common.ui.adapter.base.CellVisibilityAware;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.callback.SelectionCallback;
import com.quanevan.tyty.inst.ui.adapter.cell.CellHelper;

import solid.ren.skinlibrary.b.i;

public class FinishCourseCell implements CellVisibilityAware {
    /**
     * Relative column widths, in the order createView adds them: checkbox, title, group, teacher,
     * status, progress, button. The array itself is returned, so a caller that changes an entry
     * changes every row created afterwards.
     */
    private static final int[] COLUMN_WIDTHS = new int[]{3, 8, 6, 6, 5, 3, 5};
    private CheckBox checkBox;
    private TextView titleView;
    private TextView groupView;
    private TextView teacherView;
    private TextView statusView;
    private TextView progressView;
    private VerticalImageButton finishButton;

    public static int[] getColumnWidths() {
        return COLUMN_WIDTHS;
    }

    public static View createView(Context context) {
        CellHelper helper = new CellHelper(context);

        FinishCourseCell holder = new FinishCourseCell();
        holder.checkBox = helper.addCheckBox(getColumnWidths()[0]);
        // Non-clickable and non-focusable so taps reach the row; the box only mirrors isSelected
        // from bindData.
        holder.checkBox.setClickable(false);
        holder.checkBox.setFocusable(false);
        holder.checkBox.setFocusableInTouchMode(false);
        holder.titleView = helper.addTextView(getColumnWidths()[1], 2);
        holder.groupView = helper.addTextView(getColumnWidths()[2], 2);
        holder.teacherView = helper.addTextView(getColumnWidths()[3], 2);
        holder.statusView = helper.addTextView(getColumnWidths()[4], 2);
        holder.progressView = helper.addTextView(getColumnWidths()[5], 2);
        holder.finishButton = helper.addImageButton(getColumnWidths()[6]);

        helper.getView().setTag(holder);
        i.b(helper.getView(), R.drawable.bg_btn_press);
        return helper.getView();
    }

    private SelectionCallback<SCourseInfoAndState> listener;

    public void setListener(SelectionCallback<SCourseInfoAndState> listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return createView(parent.getContext());
    }

    @Override
    public void bindData(int position, Object data, boolean isSelected) {
        SCourseInfoAndState info = (SCourseInfoAndState) data;
        checkBox.setChecked(isSelected);
        titleView.setText(info.title);
        // A missing group or teacher shows the description_wu string instead.
        groupView.setText(info.group != null ? info.group.title : i.c(R.string.description_wu));
        teacherView.setText(info.teacher != null ? info.teacher.nickname : i.c(R.string.description_wu));
        // Only not_start, done and doing are matched; any other value leaves the status text from
        // this row's previous binding.
        switch (info.courseStatus) {
            case not_start:
                statusView.setText(i.c(R.string.description_wks));
                break;
            case done:
                statusView.setText(i.c(R.string.description_ywj));
                break;
            case doing:
                statusView.setText(i.c(R.string.description_jxz));
                break;
        }
        // Shows done over total, e.g. 3 of 10 lectures gives 3/10.
        progressView.setText(info.doneLectureCount + "/" + info.lectureCount);
        // Label and icon both follow isHasClassEnd, so they always agree on the end state.
        finishButton.setStyle(i.c(info.isHasClassEnd() ? R.string.description_course_finished : R.string.description_course_non_finish),
                info.isHasClassEnd() ? R.drawable.ls_cell_conclude_the_class_icon : R.drawable.ls_cell_not_conclude_the_class_icon);
        // A fresh listener on every bind makes a recycled row report the course bound now, not an
        // earlier one.
        finishButton.setOnClickListener(v -> onFinishClick(info, v));
    }

    private void onFinishClick(SCourseInfoAndState info, View v) {
        // With no listener set, clicks on the end-state button are ignored.
        if (listener != null) {
            listener.onSuccess(info);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
