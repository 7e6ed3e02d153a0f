/*
 * Collects task types into a list and publishes them as a new custom workcell. The first tap on
 * the add action goes through the mode, target and type dialogs; later taps go straight to the
 * type dialog, and each chosen type appends a TaskItem that the adapter lists. Publishing turns
 * the items into task settings, creates an untitled workcell, adds the tasks to it, and then opens
 * either the template task page or the publish form. The list is cleared when the publish form
 * returns OK.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.STaskSetting;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.social.model.SWorkcellArgu;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.task.SelectTaskAdapter;
import com.quanevan.tyty.qpinst.ui.task.TaskItem;
import com.quanevan.tyty.qpinst.ui.task.dialog.SelectAssignTargetDialogFragment;
import com.quanevan.tyty.qpinst.ui.task.dialog.SelectAssignTaskDialog;
import com.quanevan.tyty.qpinst.ui.task.dialog.SelectTaskTypeDialog;
import com.quanevan.tyty.qpinst.ui.task.dialog.SelectTaskTypeListDialog;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Assign tab: the assign mode (assign, or assign to a template) and the target (classes or
 * students) are picked first, then one task type per tap; the picked types are listed (AI tasks
 * with their study times and pass score). Publishing creates the homework with those tasks and
 * opens the publish form (title, classes or students, dates), or the template's task page.
 */
public class AssignTaskSubview extends HomeworkRowsSubview {

    private final List<TaskItem> items = new ArrayList<>();
    private SelectTaskAdapter adapter;
    private android.app.Dialog dialog;
    /**
     * Set by the mode dialog. In onTasksAdded, 1 sends the result to the template task page and
     * any other value to the publish form.
     */
    private int assignMode;
    /**
     * True when the target dialog returns 0. It is kept from the first pick for every type added
     * later and passed on to the publish form.
     */
    private boolean groupMode = true;

    public AssignTaskSubview(BaseActivity activity, String groupId) {
        super(activity, groupId);
    }

    @Override
    protected void onInitView() {
        addAction(i.c(R.string.button_bzzy), v -> {
            // Mode and target are asked only while the list is empty, so they apply to the whole
            // list until publishing clears it.
            if (items.isEmpty()) {
                pickMode();
            } else {
                pickType();
            }
        });
        addAction(i.c(R.string.button_f_bu), v -> publish());
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter = new SelectTaskAdapter(items));
        ((LinearLayout) getContentView()).addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void load() {
    }

    private void pickMode() {
        SelectAssignTaskDialog modes = new SelectAssignTaskDialog(getActivity());
        modes.setListener(mode -> {
            assignMode = mode;
            SelectAssignTargetDialogFragment targets = new SelectAssignTargetDialogFragment(getActivity());
            targets.setListener(target -> {
                groupMode = target == 0;
                pickType();
            });
            show(targets);
        });
        show(modes);
    }

    private void pickType() {
        // The phone picks from the type list, the tablet from the four fixed choices.
        if (AppConfig.isPortrait()) {
            SelectTaskTypeListDialog types = new SelectTaskTypeListDialog(getActivity());
            types.setListener(this::addType);
            show(types);
        } else {
            SelectTaskTypeDialog types = new SelectTaskTypeDialog(getActivity());
            types.setListener(this::addType);
            show(types);
        }
    }

    private void show(android.app.Dialog next) {
        // Only the latest dialog is remembered, so release dismisses only that one.
        dialog = next;
        next.show();
    }

    private void addType(eTaskType taskType) {
        items.add(new TaskItem(taskType));
        adapter.notifyDataSetChanged();
    }

    private void publish() {
        // With no task types there is nothing to create, so the tap is ignored.
        if (items.isEmpty()) {
            return;
        }
        List<STaskSetting> tasks = new ArrayList<>();
        for (TaskItem item : items) {
            STaskSetting task = new STaskSetting();
            task.taskType = item.taskType;
            task.title = eTaskType.getTypeName(item.taskType);
            task.enabled = true;
            if (item.taskType == eTaskType.chatProduction) {
                // studyTimes must hold an integer for AI chat tasks, while an empty qualifiedScore
                // becomes 0.
                task.taskCount = Integer.parseInt(item.studyTimes);
                task.qualifiedScore = TextUtils.isEmpty(item.qualifiedScore) ? 0 : Integer.parseInt(item.qualifiedScore);
            }
            tasks.add(task);
        }
        SWorkcellArgu argu = new SWorkcellArgu();
        argu.title = i.c(R.string.description_untitle_task);
        argu.desc = "";
        argu.workcellType = eWorkcellType.custom;
        // The loading indicator stays up across both requests and is hidden when the create fails
        // or when onTasksAdded runs.
        getActivity().showLoading();
        CourseService.workcellService.createWorkcell(argu, (created, e) -> {
            if (!ResponseChecker2.check(getActivity(), created, e, i.c(R.string.button_bzzy)) || created.workcell == null) {
                getActivity().hideLoading();
                return;
            }
            String workcellId = created.workcell.workcellId;
            // The id from the create response is captured here, so the pages opened next still get
            // it when the add response has no workcell.
            EditTaskPresenter.addTasks(getActivity(), workcellId, tasks, null, response -> onTasksAdded(workcellId, argu.title, response.workcell));
        });
    }

    private void onTasksAdded(String workcellId, String title, SWorkcell workcell) {
        getActivity().hideLoading();
        // A template assignment, or an add response without a workcell, goes to the task page by
        // id instead of to the publish form.
        if (assignMode == 1 || workcell == null) {
            // Assigned to a template: its task page shows it and publishes it from there.
            EditTaskActivity_H.start(getActivity(), new PlanTaskModel(), eWorkcellType.custom, workcellId, title, true);
            return;
        }
        CreateCardPracticeNewActivity.start(getActivity(), workcell, true, groupMode, (resultCode, data) -> {
            // Only an OK result clears the picks; any other result keeps them for another try.
            if (resultCode == Activity.RESULT_OK) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void release() {
        // Dismisses a dialog that is still showing before the subview is released.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.release();
    }
}
