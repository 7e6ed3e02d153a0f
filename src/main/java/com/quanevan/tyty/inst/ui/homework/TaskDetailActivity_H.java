/*
 * Started through start with a workcell type, title, share, user and date in the intent. onCreate
 * shows the title and date and loads the day's task for that share, date and user. The loader's
 * answer is kept in task and turned into rows by showTasks, so row indexes match the assignment's
 * elements. A tap on an element whose task is chatProduction builds a scenario from the content id
 * and title, and a chat parameter with the task id. startAiChat then opens the scenario's
 * introduction.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.ai.model.AIScenario;
import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.model.bookview.AIChatParameter;
import com.quanevan.tyty.common.model.task.DailyTask;
import com.quanevan.tyty.inst.ui.aisparring.BriefIntroductionActivity;
import com.quanevan.tyty.inst.ui.books.lessonlist.DailyTaskLoader;

/**
 * One student's tasks of a clock-in on a date, with their status. An AI task (chatProduction,
 * whose content is the scenario) opens its chat.
 */
public class TaskDetailActivity_H extends RowsActivity {

    /**
     * Set by the loader's callback; rows exist only after it arrives.
     */
    private DailyTask task;

    public static void start(BaseActivity activity, eWorkcellType workcellType, String title, String shareId, String userId, String date) {
        Intent intent = new Intent(activity, TaskDetailActivity_H.class);
        intent.putExtra("workcellType", workcellType);
        intent.putExtra("title", title);
        intent.putExtra("shareId", shareId);
        intent.putExtra("userId", userId);
        intent.putExtra("date", date);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        titleView.setText(intent.getStringExtra("title") + "  " + intent.getStringExtra("date"));
        // The student's id is the filter of the day's assignments.
        DailyTaskLoader.load(this, intent.getStringExtra("shareId"), intent.getStringExtra("date"), intent.getStringExtra("userId"),
                (index, task) -> {
                    // The index from the loader is ignored; only the task is kept.
                    this.task = task;
                    showTasks(task);
                });
    }

    @Override
    protected void onRowClick(int index) {
        // The row index equals the element index, since showTasks adds one row per element in
        // order.
        SElement el = task.sAssignment.elements.get(index);
        // Other task types, and elements without a task, do nothing on a tap.
        if (el.task != null && el.task.taskType == eTaskType.chatProduction) {
            AIScenario scenario = new AIScenario();
            scenario.scenarioId = el.task.contentId;
            scenario.title = el.title;
            AIChatParameter parameter = new AIChatParameter();
            parameter.taskId = el.task.id;
            startAiChat(scenario, parameter);
        }
    }

    /** As the task detail page's startAiChat: the scenario's introduction in task mode, then its chat. */
    public void startAiChat(AIScenario scenario, AIChatParameter parameter) {
        // Passes the scenario's id, brief and title, with the chat parameter, on to
        // BriefIntroductionActivity.
        BriefIntroductionActivity.start(this, scenario.scenarioId, scenario.brief, scenario.title, parameter);
    }
}
