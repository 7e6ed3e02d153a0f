package com.quanevan.tyty.inst.ui.homework.b;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.inst.ui.homework.DataStatisticsTaskPresenter;

import java.util.List;

/**
 * View contract for statistics. A data item is shown with its list of task stats, and a single
 * stat is shown with its related assignments.
 */
public interface DataStatisticsView extends PageView {
    /**
     * 显示数据项的统计信息
     * @param dataItem 数据项
     * @param stats 统计列表
     */
    void showItemStatistics(DataItem dataItem, List<DataStatisticsTaskPresenter.TaskStat> stats);

    /**
     * 显示作业的统计信息
     * @param stat 统计信息
     * @param assignments 相关作业列表
     */
    void showAssignmentStats(DataStatisticsTaskPresenter.TaskStat stat, List<SAssignment> assignments);
}
