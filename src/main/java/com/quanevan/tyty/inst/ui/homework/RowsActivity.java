/*
 * Builds its layout in onCreate, in code: a title line, a horizontal button bar and a scrolling
 * list of text rows. Subclasses fill the list with setRows and answer taps through onRowClick.
 * Subclasses must call super.onCreate before touching titleView, actions or rows, since those
 * fields are only assigned there. showTasks turns a day's task into one row per element, keeping
 * the element order, so a row index is also the element index.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;

import java.util.List;

/**
 * Plain frame of the clock-in follow-up screens: a title, an action bar and a list of text rows.
 */
public class RowsActivity extends BaseActivity {

    protected TextView titleView;
    protected LinearLayout actions;
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        root.addView(titleView);
        actions = new LinearLayout(this);
        root.addView(actions);
        ScrollView scroll = new ScrollView(this);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        // Zero height with weight 1 gives the scroll list all the height below the bar.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    protected Button addAction(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        actions.addView(button);
        return button;
    }

    protected void setRows(List<String> texts) {
        rows.removeAllViews();
        // A null list clears every row.
        for (int n = 0; texts != null && n < texts.size(); n++) {
            TextView row = new TextView(this);
            row.setText(texts.get(n));
            row.setPadding(24, 16, 24, 16);
            final int index = n;
            // Every row gets a listener that passes its 0-based index in the list.
            row.setOnClickListener(v -> onRowClick(index));
            rows.addView(row);
        }
    }

    /** A tap on the row at index; rows do nothing unless a screen says otherwise. */
    protected void onRowClick(int index) {
    }

    /** One row per task of the day: its title and status. */
    protected void showTasks(com.quanevan.tyty.common.model.task.DailyTask task) {
        List<String> texts = new java.util.ArrayList<>();
        // Any missing link from the task to its elements gives an empty list, which clears the
        // rows.
        if (task != null && task.sAssignment != null && task.sAssignment.elements != null) {
            for (com.quanevan.service.media.model.SElement element : task.sAssignment.elements) {
                // A null status shows only the title followed by two spaces.
                texts.add(element.title + "  " + (element.taskStatus == null ? "" : element.taskStatus.name()));
            }
        }
        setRows(texts);
    }
}
