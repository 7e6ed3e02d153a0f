/*
 * Each call is dropped once the activity is finishing, and also for a null or empty list or a null
 * task, so the view only ever receives non-empty picks.
 */
package com.quanevan.tyty.inst.ui.homework.workcell.presenter;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.STaskSetting;

import java.util.List;

/**
 * Passes picked tasks to the view while its activity is still open.
 */
public class WorkcellPresenterImpl implements WorkcellPresenter {
    private final BaseActivity activity;
    private final TaskSelectView view;

    public WorkcellPresenterImpl(BaseActivity activity, TaskSelectView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void selectTasks(List<STaskSetting> tasks) {
        if (activity.isFinishing() || tasks == null || tasks.isEmpty()) {
            return;
        }
        view.onTasksSelected(tasks);
    }

    @Override
    public void selectTask(STaskSetting task) {
        if (activity.isFinishing() || task == null) {
            return;
        }
        view.onTaskSelected(task);
    }
}
