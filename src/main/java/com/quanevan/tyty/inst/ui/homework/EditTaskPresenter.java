/*
 * Sends the picked task settings for one workcell to the workcell service and routes the
 * asynchronous answer. A response that passes the checker goes to the listener. Any other outcome
 * hides the activity's loading dialog and then runs the optional failure callback. On the success
 * path the loading dialog is not hidden here, so the listener has to do it.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.STaskSetting;
import com.quanevan.service.social.model.WorkcellResponse;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Adds picked tasks to a workcell on the server.
 */
public class EditTaskPresenter {

    /**
     * Receives the server's answer after the tasks were added, and only on the success path.
     */
    public interface TasksAddedListener {
        void onTasksAdded(WorkcellResponse response);
    }

    /**
     * onFailed (may be null) runs when the request fails; a failure toast is shown either way.
     */
    public static void addTasks(BaseActivity activity, String workcellId, List<STaskSetting> tasks, Runnable onFailed,
                                TasksAddedListener listener) {
        CourseService.workcellService.addTasks(workcellId, tasks, (response, e) -> {
            if (ResponseChecker2.check(activity, response, e, i.c(R.string.description_hqsj))) {
                listener.onTasksAdded(response);
            } else {
                activity.hideLoading();
                if (onFailed != null) {
                    onFailed.run();
                }
            }
        });
    }
}
