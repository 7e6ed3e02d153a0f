/*
 * selectTasks takes a confirmed multi-pick list and selectTask a single tapped task, as
 * SelectTaskDialog calls them.
 */
package com.quanevan.tyty.inst.ui.homework.workcell.presenter;

import com.quanevan.service.social.model.STaskSetting;

import java.util.List;

/**
 * Hands the tasks picked in a task dialog on to the screen that builds the workcell.
 */
public interface WorkcellPresenter {
    void selectTasks(List<STaskSetting> tasks);

    void selectTask(STaskSetting task);
}
