/*
 * Asks the workcell service for one assignment of a share for a date and filter, and hands it to
 * the listener wrapped in a DailyTask.
 */
package com.quanevan.tyty.inst.ui.books.lessonlist;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.OnFinishListener;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.tyty.common.model.task.DailyTask;

/**
 * Loads the tasks of one day of an assigned clock-in as a DailyTask. The listener gets the index
 * of the loaded day (0) and the task, or a null task when that day has none or the request failed.
 */
public class DailyTaskLoader {

    public static void load(BaseActivity activity, String shareId, String date, String filter, OnFinishListener<Integer, DailyTask> listener) {
        activity.showLoadingDialog();
        // Offset 0 and count 1, so only the day's first assignment is ever loaded.
        CourseService.workcellService.getAssignments(shareId, filter, date, 0, 1, (response, e) -> {
            // The dialog closes before the result is checked, so it closes on failure too.
            activity.hideLoadingDialog();
            if (ResponseChecker2.check(activity, response, e) && response.assignments != null && !response.assignments.isEmpty()) {
                DailyTask task = new DailyTask();
                task.addElements(response.assignments.get(0));
                listener.onFinish(0, task);
            } else {
                // A failure, a null list and an empty list all report index -1 with a null task.
                listener.onFinish(-1, null);
            }
        });
    }
}
