/*
 * Adds a filter action that opens SwitchTaskPopup below the tapped button, filled in with the
 * presenter's current workcell type, status and done filters. When a choice is made, the three
 * values are written back to the presenter and load reloads the list.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.main.SwitchTaskPopup;

import solid.ren.skinlibrary.b.i;

/**
 * Portrait name of PublishedTasksSubview (same tab). Its filter button opens the task filter
 * popup (SwitchTaskPopup: task type, state and done status) and lists the tasks it picks.
 */
public class AssignedHomeworkSubview extends PublishedTasksSubview {

    public AssignedHomeworkSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        addAction(i.c(R.string.button_shai_xuan), v -> {
            SwitchTaskPopup popup = new SwitchTaskPopup(getActivity(), presenter.getWorkcellType(), presenter.getStatusFilter(), presenter.getDoneStatus());
            popup.setListener((workcellType, state, doneStatus) -> {
                presenter.setWorkcellType(workcellType);
                // the popup's "" is no state, as the presenter's null
                presenter.setStatusFilter(TextUtils.isEmpty(state) ? null : state);
                presenter.setDoneStatus(doneStatus);
                // Called once, after all three setters, so a single reload uses the combined
                // filters.
                load();
            });
            popup.showAsDropDown(v);
        });
    }
}
