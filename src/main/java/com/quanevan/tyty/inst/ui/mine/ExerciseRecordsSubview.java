package com.quanevan.tyty.inst.ui.mine;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.ExerciseRecordsResponse;
import com.quanevan.service.social.model.SExerciseRecord;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;

import solid.ren.skinlibrary.b.i;

/**
 * A tab of the exercise history: the exercises of one kind the user did (title, score, date),
 * loaded when the tab is first shown.
 */
public class ExerciseRecordsSubview extends BaseSubview {
    private final String type;
    private ArrayAdapter<String> adapter;

    public ExerciseRecordsSubview(BaseActivity activity, String type) {
        super(activity);
        this.type = type;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        FrameLayout root = new FrameLayout(getContext());
        ListView listView = new ListView(getContext());
        TextView emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(i.c(R.string.prize_list_empty));
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    protected void onStartView() {
        CourseService.paperService.getExerciseHistory(type, 0, 100, (response, e) -> show(response));
    }

    private void show(ExerciseRecordsResponse response) {
        adapter.clear();
        if (response != null && response.isSuccess() && response.records != null) {
            for (SExerciseRecord record : response.records) {
                adapter.add(String.format(i.c(R.string.exercise_record_row), record.title, record.score, record.time == null ? "" : record.time));
            }
        }
    }
}
