/*
 * Shows the assigned tasks of one day of a clock-in and, in teacher mode, lets a tapped task open
 * the check of its submissions. start packs the day's DailyTask and its context into Intent
 * extras. onCreate reads the date for the title and the task for the rows, and onRowClick later
 * reads teacherMode, shareId and userId from the same Intent. The task read in onCreate is kept in
 * a field, so onRowClick depends on onCreate having run first.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.SElement;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.model.task.DailyTask;
import com.quanevan.tyty.common.model.task.TaskElement;
import com.quanevan.tyty.inst.ui.group.homework.CheckSingleTaskHomeworkActivity;

/**
 * The tasks of one day of an assigned clock-in, as the teacher views its content. In teacher mode
 * a tapped task opens the check of that task's submissions.
 */
public class TaskViewActivity extends RowsActivity {

    /** How often a lesson was played, on which page of the list. */
    public static class PlayRecord {
        public final String lessonId;
        public final int page;
        public final int playCount;

        public PlayRecord(String lessonId, int page, int playCount) {
            this.lessonId = lessonId;
            this.page = page;
            this.playCount = playCount;
        }
    }

    /**
     * The extra keys here must match the ones read back in onCreate and onRowClick. The task
     * travels as a Serializable extra, which is why onCreate casts it back from
     * getSerializableExtra.
     */
    public static void start(BaseActivity activity, DailyTask task, String shareId, eWorkcellType workcellType, boolean teacherMode,
                             String date, String startDate, String userId) {
        Intent intent = new Intent(activity, TaskViewActivity.class);
        intent.putExtra("task", task);
        intent.putExtra("shareId", shareId);
        intent.putExtra("workcellType", workcellType);
        intent.putExtra("teacherMode", teacherMode);
        intent.putExtra("date", date);
        intent.putExtra("startDate", startDate);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    private DailyTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(getIntent().getStringExtra("date"));
        task = (DailyTask) getIntent().getSerializableExtra("task");
        showTasks(task);
    }

    /** The element's own share setting is used; without one, the clock-in's share id. */
    @Override
    protected void onRowClick(int index) {
        // Outside teacher mode a tap does nothing, and a missing extra counts as false.
        if (!getIntent().getBooleanExtra("teacherMode", false)) {
            return;
        }
        // The row index is used directly as a position in task.sAssignment.elements, so the rows
        // shown by showTasks have to keep the order of those elements.
        SElement el = task.sAssignment.elements.get(index);
        TaskElement element = new TaskElement(el, task.sAssignment.assignmentId);
        if (element.workcellShareSettingId == null) {
            element.workcellShareSettingId = getIntent().getStringExtra("shareId");
        }
        CheckSingleTaskHomeworkActivity.start(this, element, getIntent().getStringExtra("userId"), (requestCode, data) -> {
        });
    }
}
