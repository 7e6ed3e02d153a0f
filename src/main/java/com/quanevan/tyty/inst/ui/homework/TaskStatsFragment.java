/*
 * Connects the task tab to DataStatisticsTaskPresenter: each start calls loadData, and the
 * presenter answers through showItemStatistics. Tapping a row hands that stat back to the
 * presenter, which answers through showAssignmentStats by opening a dialog fragment with the stat
 * and its assignments. The data item's team id becomes the tab's group id.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.inst.ui.homework.b.DataStatisticsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Task tab of the homework statistics: each task with how many students finished it; a row opens
 * the students' results for that task.
 */
public class TaskStatsFragment extends HomeworkRowsSubview implements DataStatisticsView {

    private final DataStatisticsTaskPresenter presenter;

    public TaskStatsFragment(BaseActivity activity, DataItem dataItem) {
        super(activity, dataItem.teamId);
        presenter = new DataStatisticsTaskPresenter(dataItem);
        presenter.attachView(this);
    }

    @Override
    protected void load() {
        presenter.loadData();
    }

    @Override
    public void showItemStatistics(DataItem dataItem, List<DataStatisticsTaskPresenter.TaskStat> stats) {
        List<String> texts = new ArrayList<>();
        for (DataStatisticsTaskPresenter.TaskStat stat : stats) {
            // For example, a task that 12 of 30 students finished gives "title  12/30".
            texts.add(stat.title + "  " + stat.doneCount + "/" + stat.totalCount);
        }
        // Rows index the stats list the presenter passed, so a position selects that task.
        setRows(texts, position -> presenter.onTaskSelected(stats.get(position)));
    }

    @Override
    public void showAssignmentStats(DataStatisticsTaskPresenter.TaskStat stat, List<SAssignment> assignments) {
        new DataStatisticsTaskDetailDialogFragment(stat, assignments).show(getActivity().getSupportFragmentManager(), "task_stats");
    }
}
