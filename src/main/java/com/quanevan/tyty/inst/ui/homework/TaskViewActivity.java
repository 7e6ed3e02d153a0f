package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.model.task.DailyTask;

/**
 * The tasks of one day of an assigned clock-in, as the teacher views its content.
 */
public class TaskViewActivity extends RowsActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(getIntent().getStringExtra("date"));
        showTasks((DailyTask) getIntent().getSerializableExtra("task"));
    }
}
