/*
 * Member tab of the homework statistics. load() fetches the assignments of one workcell for one
 * team and turns each into a text row. Tapping a row opens the detail dialog for the assignment at
 * the same position. The team id goes to HomeworkRowsSubview as the group, and the rows come from
 * setRows.
 */
package com.quanevan.tyty.qpinst.ui.group.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.ServiceLocator;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.inst.ui.group.homework.status.HomeworkStatus;
import com.quanevan.tyty.inst.ui.homework.DataStatisticsTaskDetailStudentDialogFragment;
import com.quanevan.tyty.inst.ui.homework.HomeworkRowsSubview;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Member tab of the homework statistics: each student with the tasks done; a row opens that
 * student's tasks.
 */
public class MemberStatsFragment extends HomeworkRowsSubview {

    /**
     * Holds the team id, the workcell id and type, and the request date that the query is built
     * from.
     */
    private final DataItem dataItem;
    private final String title;

    public MemberStatsFragment(BaseActivity activity, DataItem dataItem, String title) {
        // The team id serves as the base view's group id.
        super(activity, dataItem.teamId);
        this.dataItem = dataItem;
        this.title = title;
    }

    @Override
    protected void load() {
        // As for the task tab: plan workcells are requested without a date.
        String date = dataItem.workcellType == eWorkcellType.plan ? null : dataItem.requestDate;
        // The workcell's id is the DataItem id, and this tab uses the team of the same DataItem.
        ServiceLocator.social.getAssignments(dataItem.teamId, dataItem.id, date, 0, 0, (response, e) -> {
            // A fresh list per reply. On failure it stays empty, so setRows clears any old rows
            // instead of keeping them.
            List<SAssignment> assignments = new ArrayList<>();
            if (ResponseChecker2.check(response, e, i.c(R.string.description_hqsj)) && response.assignments != null) {
                assignments.addAll(response.assignments);
            }
            List<String> texts = new ArrayList<>();
            for (SAssignment assignment : assignments) {
                // A row reads as the student's display name, two spaces, then done over total, for
                // example "  3/5" with an empty name when toUser is null.
                texts.add((assignment.toUser == null ? "" : assignment.toUser.getShowName()) + "  " + assignment.done + "/" + assignment.total);
            }
            // The listener captures the same assignments list that built the texts, so a position
            // picks the matching assignment. The dialog title is the title given to this tab.
            setRows(texts, position -> new DataStatisticsTaskDetailStudentDialogFragment(new HomeworkStatus(assignments.get(position)), title)
                    .show(getActivity().getSupportFragmentManager(), "member_stats"));
        });
    }
}
