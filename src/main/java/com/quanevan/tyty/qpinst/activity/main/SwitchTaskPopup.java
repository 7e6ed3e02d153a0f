/*
 * Shows a full-width filter popup with three independent groups: task type (plan or serial), state
 * (publishing, ongoing or done) and done status (completed or uncompleted). A tap on a tab toggles
 * it and clears the other tabs in its group, updating the matching field; confirm passes the three
 * fields to the listener and dismisses. Reset clears every tab and field but neither notifies nor
 * dismisses, so the user still has to confirm. setListener must be called before confirm can be
 * tapped, because the confirm handler calls the listener directly.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eWorkcellDoneStatus;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.inst.R;
import solid.ren.skinlibrary.b.i;

public class SwitchTaskPopup extends PopupWindow {
    private BaseActivity activity;

    private eWorkcellType workcellType;
    /**
     * Holds "publishing", "ongoing", "done" or "" when no state tab is selected.
     */
    private String state;
    /**
     * all means no done-status filter is selected.
     */
    private eWorkcellDoneStatus doneStatus;
    /**
     * Index 2 is "done", the value the finished tab reads and writes.
     */
    private final String[] statusNames = new String[]{"publishing", "ongoing", "done", "expired"};


    /**
     * workcellType may be null and state may be "" when the user left those groups unselected.
     */
    public interface OnConfirmListener {
        void onConfirmClick(eWorkcellType workcellType, String state, eWorkcellDoneStatus doneStatus);
    }

    private Button confirmButton;
    private Button resetButton;

    private TextView planTab;
    private TextView serialTab;
    private TextView publishingTab;
    private TextView ongoingTab;
    private TextView finishedTab;
    private TextView completedTab;
    private TextView uncompletedTab;

    private OnConfirmListener listener;


    public SwitchTaskPopup(BaseActivity activity, eWorkcellType workcellType, String state, eWorkcellDoneStatus doneStatus) {
        super(activity,null, R.style.common_dialog_style);
        this.activity = activity;
        this.workcellType = workcellType;
        this.state = state;
        this.doneStatus = doneStatus;



        // initViews reads the three fields to preselect tabs, so it runs only after they are
        // assigned.
        initViews();
    }

    public void setListener(OnConfirmListener listener){
        this.listener = listener;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_switch_task_pop,null,false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unclipped, the popup may extend past the screen bounds. Not focusable, it leaves focus
        // with the activity. Outside touches dismiss it without calling the listener.
        setClippingEnabled(false);
        setFocusable(false);
        setOutsideTouchable(true);

        // out_view is part of this popup's layout, so a tap on it dismisses the popup without
        // delivering any selection.
        view.findViewById(R.id.out_view).setOnClickListener(v -> onOutsideClick(v));

        confirmButton = view.findViewById(R.id.btn_confirm);
        resetButton = view.findViewById(R.id.btn_rest);

        planTab = view.findViewById(R.id.tv_task_dan);
        // Each tab starts selected only if the value passed in matches it.
        styleTab(planTab, this.workcellType == eWorkcellType.plan);
        serialTab = view.findViewById(R.id.tv_task_duo);
        styleTab(serialTab, this.workcellType == eWorkcellType.serial);
        publishingTab = view.findViewById(R.id.tv_task_publishing);
        styleTab(publishingTab, "publishing".equals(this.state));
        ongoingTab = view.findViewById(R.id.tv_task_doing);
        styleTab(ongoingTab, "ongoing".equals(this.state));
        finishedTab = view.findViewById(R.id.tv_task_finished);
        styleTab(finishedTab, statusNames[2].equals(this.state));
        completedTab = view.findViewById(R.id.tv_task_completed);
        styleTab(completedTab, this.doneStatus == eWorkcellDoneStatus.completed);
        uncompletedTab = view.findViewById(R.id.tv_task_not_complete);
        styleTab(uncompletedTab, this.doneStatus == eWorkcellDoneStatus.uncompleted);

        resetButton.setOnClickListener(v -> onResetClick(v));
        confirmButton.setOnClickListener(v -> onConfirmButtonClick(v));
        planTab.setOnClickListener(v -> onPlanTabClick(v));
        serialTab.setOnClickListener(v -> onSerialTabClick(v));
        publishingTab.setOnClickListener(v -> onPublishingClick(v));
        ongoingTab.setOnClickListener(v -> onOngoingClick(v));
        finishedTab.setOnClickListener(v -> onFinishedClick(v));
        completedTab.setOnClickListener(v -> onCompletedClick(v));
        uncompletedTab.setOnClickListener(v -> onUncompletedClick(v));
    }

    private void onOutsideClick(View v) {
        dismiss();
    }

    private void onResetClick(View v) {
        resetTabs();
    }

    private void onConfirmButtonClick(View v) {
        // Delivers the current fields whether or not the user changed anything, including after a
        // reset.
        listener.onConfirmClick(this.workcellType, this.state, this.doneStatus);
        this.dismiss();
    }

    /**
     * Example: workcellType is serial; a tap on plan sets plan and unstyles serial. A second tap
     * on plan sets null, leaving no type selected.
     */
    private void onPlanTabClick(View v) {
        if (workcellType == eWorkcellType.plan) {
            workcellType = null;
            styleTab(planTab, false);
        } else {
            workcellType = eWorkcellType.plan;
            styleTab(planTab, true);
            styleTab(serialTab, false);
        }
    }

    private void onSerialTabClick(View v) {
        if (workcellType == eWorkcellType.serial) {
            workcellType = null;
            styleTab(serialTab, false);
        } else {
            workcellType = eWorkcellType.serial;
            styleTab(planTab, false);
            styleTab(serialTab, true);
        }
    }

    /**
     * The three state tabs behave like radio buttons that can all be off. A second tap on the
     * selected tab stores "", not null.
     */
    private void onPublishingClick(View v) {
        if ("publishing".equals(state)) {
            state = "";
            styleTab(publishingTab, false);
        } else {
            state = "publishing";
            styleTab(publishingTab, true);
            styleTab(ongoingTab, false);
            styleTab(finishedTab, false);
        }
    }

    private void onOngoingClick(View v) {
        if ("ongoing".equals(state)) {
            state = "";
            styleTab(ongoingTab, false);
        } else {
            state = "ongoing";
            styleTab(publishingTab, false);
            styleTab(ongoingTab, true);
            styleTab(finishedTab, false);
        }
    }

    private void onFinishedClick(View v) {
        if (statusNames[2].equals(state)) {
            state = "";
            styleTab(finishedTab, false);
        } else {
            state = statusNames[2];
            styleTab(publishingTab, false);
            styleTab(ongoingTab, false);
            styleTab(finishedTab, true);
        }
    }

    /**
     * Toggles between completed and all; selecting completed unstyles uncompleted.
     */
    private void onCompletedClick(View v) {
        if (doneStatus == eWorkcellDoneStatus.completed) {
            doneStatus = eWorkcellDoneStatus.all;
            styleTab(completedTab, false);
        } else {
            doneStatus = eWorkcellDoneStatus.completed;
            styleTab(completedTab, true);
            styleTab(uncompletedTab, false);
        }
    }

    private void onUncompletedClick(View v) {
        if (doneStatus == eWorkcellDoneStatus.uncompleted) {
            doneStatus = eWorkcellDoneStatus.all;
            styleTab(uncompletedTab, false);
        } else {
            doneStatus = eWorkcellDoneStatus.uncompleted;
            styleTab(completedTab, false);
            styleTab(uncompletedTab, true);
        }
    }

    /**
     * The one place that sets the selected or normal background and text color of a tab.
     */
    private void styleTab(TextView tab, boolean checked) {
        tab.setBackground(checked ? i.b(R.drawable.shape_secondary_tab_selected_bg)
                : i.b(R.drawable.shape_secondary_tab_normal_bg));
        tab.setTextColor(checked ? i.a(R.color.ls_new_color_theme) : i.a(R.color.ls_new_color_assist));
    }

    /**
     * Restores every tab to the normal look and sets the fields to "nothing selected":
     * workcellType null, state "", doneStatus all.
     */
    private void resetTabs() {
        planTab.setBackground(i.b(R.drawable.shape_secondary_tab_normal_bg));
        planTab.setTextColor(i.a(R.color.ls_new_color_assist));

        serialTab.setBackground(i.b(R.drawable.shape_secondary_tab_normal_bg));
        serialTab.setTextColor(i.a(R.color.ls_new_color_assist));

        publishingTab.setBackground(i.b(R.drawable.shape_secondary_tab_normal_bg));
        publishingTab.setTextColor(i.a(R.color.ls_new_color_assist));

        ongoingTab.setBackground(i.b(R.drawable.shape_secondary_tab_normal_bg));
        ongoingTab.setTextColor(i.a(R.color.ls_new_color_assist));

        finishedTab.setBackground(i.b(R.drawable.shape_secondary_tab_normal_bg));
        finishedTab.setTextColor(i.a(R.color.ls_new_color_assist));

        completedTab.setBackground(i.b(R.drawable.shape_secondary_tab_normal_bg));
        completedTab.setTextColor(i.a(R.color.ls_new_color_assist));

        uncompletedTab.setBackground(i.b(R.drawable.shape_secondary_tab_normal_bg));
        uncompletedTab.setTextColor(i.a(R.color.ls_new_color_assist));

        this.workcellType = null;
        this.state = "";
        this.doneStatus = eWorkcellDoneStatus.all;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
