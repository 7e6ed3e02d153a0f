/*
 * onTasksSelected gets a multi-pick as one list, and onTaskSelected gets a single pick on its own.
 */
package com.quanevan.tyty.inst.ui.homework.workcell.presenter;

import com.quanevan.service.social.model.STaskSetting;

import java.util.List;

/**
 * Receives the tasks picked for a workcell: several at once, or one.
 */
public interface TaskSelectView {
    void onTasksSelected(List<STaskSetting> selectTaskList);

    void onTaskSelected(STaskSetting taskSetting);
}
