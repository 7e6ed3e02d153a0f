/*
 * Creates a homework from the AI scenarios the user checked. Each checked key becomes a
 * chatProduction task. A new custom workcell, titled with the tasks' titles joined by " / ", is
 * created first, and the tasks are added to it. The listener hears true only if both calls
 * succeed. fillResult() puts the checked keys of the last submit into the result intent.
 */
package com.quanevan.tyty.inst.ui.select.media;

import android.content.Intent;

import com.quanevan.service.ai.model.AIScenario;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.STaskSetting;
import com.quanevan.service.social.model.SWorkcellArgu;
import com.quanevan.service.social.model.eWorkcellType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks AI sparring tasks for a new homework: several tasks may be checked; at least one is needed.
 * Submitting creates the homework (a workcell named after the tasks) and adds one AI task
 * (chatProduction, the task type the phone picker gives study times and a pass score) per checked
 * scenario. The result carries the checked task keys under kSelectedAITasks.
 */
public class SelectAITaskCreateHomework extends SelectMedia {

    public static final String kSelectedAITasks = "kSelectedAITasks";

    /**
     * Filled by every submit() before any request is made. It holds that submit's keys even if
     * creating the homework then fails.
     */
    private final ArrayList<String> selected = new ArrayList<>();

    public SelectAITaskCreateHomework() {
        // Multiple choice is on, so more than one scenario can be checked.
        super(new Config(true));
    }

    @Override
    public void submit(Map checkedItems, SubmitListener listener) {
        selected.clear();
        List<STaskSetting> tasks = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (checkedItems != null) {
            // Tasks, titles and keys follow the key order of the map, so the homework title uses
            // that same order.
            for (Object key : checkedItems.keySet()) {
                Object value = checkedItems.get(key);
                STaskSetting task = STaskSetting.initTaskSetting(eTaskType.chatProduction);
                // The key becomes the task's content id through String.valueOf, whatever type the
                // key has.
                task.contentId = String.valueOf(key);
                // A value that is not an AIScenario falls back to the content id as the title.
                task.title = value instanceof AIScenario ? ((AIScenario) value).title : task.contentId;
                selected.add(task.contentId);
                titles.add(task.title);
                tasks.add(task);
            }
        }
        // Nothing checked, or a null map, gives false without any request.
        if (tasks.isEmpty()) {
            listener.onSubmit(false);
            return;
        }
        SWorkcellArgu argu = new SWorkcellArgu();
        // For example, scenarios titled "Shop" and "Hotel" give the title "Shop / Hotel".
        argu.title = String.join(" / ", titles);
        argu.taskType = eTaskType.chatProduction;
        argu.workcellType = eWorkcellType.custom;
        CourseService.workcellService.createWorkcell(argu, (response, e) -> {
            // A failed call, or a success without a workcell, ends with false, and no tasks are
            // added.
            if (!ResponseChecker2.check(response, e, "createWorkcell") || response.workcell == null) {
                listener.onSubmit(false);
                return;
            }
            // Tasks are added only to the workcell just created. The listener's result is whatever
            // the check of this second call returns.
            CourseService.workcellService.addTasks(response.workcell.workcellId, tasks,
                    (added, e2) -> listener.onSubmit(ResponseChecker2.check(added, e2, "addTasks")));
        });
    }

    @Override
    public void fillResult(Intent intent) {
        intent.putStringArrayListExtra(kSelectedAITasks, selected);
    }
}
