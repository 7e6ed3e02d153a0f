package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.inst.ui.books.lessonlist.DailyTaskLoader;

/**
 * One student's tasks of a clock-in on a date, with their status.
 */
public class TaskDetailActivity_H extends RowsActivity {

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
                (index, task) -> showTasks(task));
    }
}
