/*
 * Without a group it keeps the inherited completion ranking. With a group it replaces the ranking
 * list with a list of today's assignments of that group, one row per assignment wrapped in a
 * HomeworkStatus. A tap on a row opens a dialog listing that assignment's elements. initView must
 * run before onStartView, because the request's answer is written into the adapter that initView
 * creates. The group id is kept in this class as well so that both methods can choose between the
 * two paths.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.common.tools.TimeUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.CheckHomeworkInStudentAdapter;
import com.quanevan.tyty.inst.ui.adapter.CheckHomeworkRightNewAdapter;
import com.quanevan.tyty.inst.ui.group.homework.status.HomeworkStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Portrait name of TaskCompletionSubview (same tab). For a class it checks the homework: its
 * students against today's tasks, a row per student with a cell per task; a student's row lists
 * that student's tasks.
 */
public class HomeworkExamPresenter extends TaskCompletionSubview {

    private final String groupId;
    private CheckHomeworkRightNewAdapter gridAdapter;

    public HomeworkExamPresenter(BaseActivity activity, String groupId) {
        super(activity, groupId);
        this.groupId = groupId;
    }

    @Override
    public void initView() {
        super.initView();
        // With no group the inherited ranking view stays in place and gridAdapter stays null;
        // onStartView takes the same branch, so the null adapter is never touched.
        if (groupId == null) {
            return;
        }
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new LinearLayoutManager(getContext()));
        gridAdapter = new CheckHomeworkRightNewAdapter(getActivity(), grid);
        // The tapped position indexes the adapter's current data, so the dialog shows the
        // assignment of that row.
        gridAdapter.setOnItemClickListener((adapter, view, position) -> showStudentTasks(gridAdapter.getData().get(position).assignment));
        grid.setAdapter(gridAdapter);
        // Everything in the pull-to-refresh container, the inherited list included, is removed so
        // only the new list shows, filling the container.
        ViewGroup container = (ViewGroup) findView(R.id.pulltorefresh_container);
        container.removeAllViews();
        container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onStartView() {
        if (groupId == null) {
            super.onStartView();
            return;
        }
        // Only today's assignments of the group are requested, with today's date formatted as
        // year-month-day.
        CourseService.instance.getAssignments(null, groupId, TimeUtils.formatNow("yyyy-MM-dd"), (response, e) -> {
            // After a failed check or a null list the rows keep their previous content; otherwise
            // they are replaced as a whole.
            if (ResponseChecker2.check(getContext(), response, e, null, false, true) && response.assignments != null) {
                List<HomeworkStatus> rows = new ArrayList<>();
                for (SAssignment assignment : response.assignments) {
                    rows.add(new HomeworkStatus(assignment));
                }
                gridAdapter.setNewData(rows);
            }
        });
    }

    private void showStudentTasks(SAssignment assignment) {
        RecyclerView tasks = new RecyclerView(getContext());
        tasks.setLayoutManager(new LinearLayoutManager(getContext()));
        // An assignment without elements gives an empty list, so the dialog opens empty instead of
        // failing.
        tasks.setAdapter(new CheckHomeworkInStudentAdapter(assignment.elements != null ? assignment.elements : new ArrayList<>()));
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(tasks);
        dialog.show();
    }
}
