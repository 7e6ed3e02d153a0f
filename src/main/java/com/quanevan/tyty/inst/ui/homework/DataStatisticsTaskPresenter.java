/*
 * A presenter that builds task completion statistics for its view from one of two sources. Built
 * from a DataItem, loadData fetches that workcell's assignments. onResponse keeps them, counts
 * per-task completions by element position, and rewrites the item's undone and completed counts
 * before calling showItemStatistics. Built from an SProjectDetail, loadProjectData reads counts
 * from the project's task settings synchronously, without a loading indicator. Each constructor
 * leaves the other mode's fields null, so loadData works only with the DataItem constructor and
 * loadProjectData only with the project constructor.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.text.TextUtils;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.ServiceLocator;
import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.SElmTask;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.social.model.AssignmentsResponse;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.service.social.model.SProjectDetail;
import com.quanevan.service.social.model.SProjectTaskSetting;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.tools.TimeUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.inst.ui.homework.b.DataStatisticsView;

import java.util.ArrayList;
import java.util.List;

public class DataStatisticsTaskPresenter extends BasePresenter<DataStatisticsView> {
    /**
     * Defaults to today's date in yyyy-MM-dd at construction; the DataItem constructor replaces it
     * with a non-empty request date.
     */
    private String date = TimeUtils.formatNow("yyyy-MM-dd");

    //data
    private boolean fromProject;
    private SProjectDetail project;
    private DataItem dataItem;
    private String workcellId;
    private eWorkcellType workcellType;

    private List<SAssignment> assignments;

    /**
     * An inner class, so each instance holds its presenter. Counts are kept as strings ready for
     * display. date stays null until onTaskSelected fills it.
     */
    public class TaskStat {
        public SElement element;
        public String totalCount;
        public String doneCount;
        public String title;
        public String date;

        public TaskStat(SElement element, String totalCount, String doneCount, String title) {
            this.element = element;
            this.totalCount = totalCount;
            this.doneCount = doneCount;
            this.title = title;
        }
    }

    private List<TaskStat> taskStats;

    public DataStatisticsTaskPresenter(SProjectDetail project) {
        fromProject = true;
        this.project = project;
    }

    public DataStatisticsTaskPresenter(DataItem dataItem) {
        this.dataItem = dataItem;
        this.workcellId = dataItem.id;
        this.workcellType = dataItem.workcellType;

        if (!TextUtils.isEmpty(dataItem.requestDate)) {
            date = dataItem.requestDate;
        }
    }

    public void loadData() {
        getView().showLoading();
        // Plan workcells are requested without a date; other types use the request date or today.
        String requestDate = workcellType == eWorkcellType.plan ? null : date;

        ServiceLocator.social.getAssignments(dataItem.teamId, workcellId, requestDate, 0, 0, this::onResponse);
    }

    private void onResponse(AssignmentsResponse assignmentsResponse, Exception e) {
        // Stored data and the view update only when the check passes; hideLoading runs either way.
        if (ResponseChecker2.check(assignmentsResponse, e, solid.ren.skinlibrary.b.i.c(R.string.description_hqsj))) {
            assignments = assignmentsResponse.assignments;
            taskStats = buildTaskStats(assignmentsResponse.assignments);
            DataItem updateItem = updateCounts(assignmentsResponse.assignments);
            getView().showItemStatistics(updateItem, taskStats);
        }
        getView().hideLoading();
    }

    public void loadProjectData() {
        DataItem updateItem = buildItemFromProject(project);
        List<TaskStat> taskStats = buildTaskStatsFromProject(project);
        getView().showItemStatistics(updateItem, taskStats);
    }

    /**
     * Mutates and returns the same dataItem given to the constructor. An assignment counts as
     * completed only when every element is done. Assignments with statuses [done, done], [done,
     * other] and [] give 1 undone and 2 completed, because an empty element list counts as
     * completed.
     */
    private DataItem updateCounts(List<SAssignment> assignments) {
        if (assignments == null || assignments.isEmpty()) {
            dataItem.undoneNum = "0";
            dataItem.completedNum = "0";
        } else {
            // 正在做的数量
            int doingCount = 0;
            // 已完成的数量
            int doneCount = 0;
            for (SAssignment assignment : assignments) {
                List<SElement> elements = assignment.elements;
                boolean hasException = false;
                for (SElement element : elements) {
                    eTaskStatus status = element.taskStatus;
                    // One element that is not done is enough to count the whole assignment as
                    // undone, so the loop stops there.
                    if (status != eTaskStatus.done) {
                        hasException = true;
                        break;
                    }
                }
                if (hasException) {
                    // 正在作答
                    doingCount++;
                } else {
                    doneCount++;
                }
            }
            dataItem.undoneNum = String.valueOf(doingCount);
            dataItem.completedNum = String.valueOf(doneCount);

        }

        return dataItem;
    }

    /**
     * The first assignment's elements define the task list, and positions are matched across
     * assignments. Elements beyond that length are ignored, and shorter assignments add nothing
     * for the missing positions. With 4 assignments and element 0 done in 3 of them, the first
     * stat gets total "4" and done "3". A null or empty list returns null.
     */
    private List<TaskStat> buildTaskStats(List<SAssignment> assignments) {
        List<TaskStat> taskStats = null;
        if (assignments != null && !assignments.isEmpty()) {
            int elemSize = assignments.get(0).elements.size();
            taskStats = new ArrayList<>(elemSize);

            int[] counts = new int[elemSize];
            for (SAssignment assignment : assignments) {
                for (int i = 0; i < assignment.elements.size(); i++) {
                    if (i < counts.length) {
                        if (assignment.elements.get(i).taskStatus == eTaskStatus.done) {
                            counts[i]++;
                        }
                    }
                }
            }
            for (int i = 0; i < assignments.get(0).elements.size(); i++) {
                SElement element = assignments.get(0).elements.get(i);
                // Every task's total is the assignment count, not the number of assignments that
                // actually have that position.
                taskStats.add(new TaskStat(element, String.valueOf(assignments.size()), String.valueOf(counts[i]), element.title));
            }
        }

        return taskStats;
    }

    private DataItem buildItemFromProject(SProjectDetail project) {
        DataItem dataItem = new DataItem(project.workcellId, project.title, project.workcellType, project.dateCreated,
                project.workcellEndDate, project.workcellStartDate, project.createdUser.username)
                .withFromProject(true);
        // Undone is derived: 10 users with 7 done gives "3".
        dataItem.undoneNum = String.valueOf(project.workcellUserCount - project.workcellUserDoneCount);
        dataItem.completedNum = String.valueOf(project.workcellUserDoneCount);
        return dataItem;
    }

    private List<TaskStat> buildTaskStatsFromProject(SProjectDetail project) {
        if (project == null) {
            return null;
        }
        // Each setting becomes a new SElement that carries only the task title and type. Counts
        // come from the setting, and the stat's title comes from mediaTitle.
        List<TaskStat> taskStats = new ArrayList<>(project.taskSettings.size());
        for (SProjectTaskSetting setting : project.taskSettings) {
            SElement element = new SElement();
            element.task = new SElmTask();
            element.task.title = setting.taskTitle;
            element.task.taskType = setting.taskType;
            taskStats.add(new TaskStat(element, String.valueOf(setting.userTotalCount), String.valueOf(setting.userDoneCount), setting.mediaTitle));
        }

        return taskStats;
    }

    public void onTaskSelected(TaskStat taskStat) {
        // Selections are ignored in project mode, where no assignments are loaded. Otherwise the
        // stat is stamped with the date the detail dialog shows in its title.
        if (fromProject) return;
        taskStat.date = date;
        getView().showAssignmentStats(taskStat, assignments);
    }
}
