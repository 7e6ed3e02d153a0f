/*
 * Binds each SAssignment to a row of item_check_single_homework through BaseQuickAdapter's
 * convert. A row shows the student's display name, a status text, a done/total figure and an
 * operation cell. That cell is active only when one of the assignment's elements has a valid
 * answer id. Tapping it wraps that element with the assignment id in a TaskElement and opens the
 * review screen, whose result goes to the callback given at construction.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.common.model.task.TaskElement;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The students' submissions of one homework task: name, status, done/total and, for a submitted
 * answer, "view" which opens the answer for review. The callback hears when the review closes.
 */
public class CheckSingleHomeworkAdapter extends BaseQuickAdapter<SAssignment, BaseViewHolder> {

    private final ActivityResults.ResultCallback reviewCallback;
    /**
     * Read by statusText while a row is bound, so a change shows only in rows bound afterwards.
     */
    private boolean supportLateTask;

    public CheckSingleHomeworkAdapter(List<SAssignment> data, ActivityResults.ResultCallback reviewCallback) {
        super(R.layout.item_check_single_homework, data);
        this.reviewCallback = reviewCallback;
    }

    /** With late submission allowed, a student who has not started can still submit ("not submitted"). */
    public void setSupportLateTask(boolean supportLateTask) {
        this.supportLateTask = supportLateTask;
    }

    @Override
    protected void convert(BaseViewHolder holder, SAssignment item) {
        holder.setText(R.id.tv_student_name, item.toUser == null ? "" : item.toUser.getShowName());
        holder.setText(R.id.tv_submit_status, statusText(item.taskStatus));
        // A null done shows a dash; otherwise done 3 and total 5 show 3/5.
        holder.setText(R.id.tv_submit_progress, item.done == null ? "-" : item.done + "/" + item.total);
        SElement answered = answeredElement(item);
        View operation = holder.getView(R.id.tv_submit_operation);
        holder.setText(R.id.tv_submit_operation, answered != null ? i.c(R.string.button_c_kan) : "-");
        // The listener is cleared on rows without an answer; rows are reused, so an old listener
        // left in place would open another student's answer.
        operation.setOnClickListener(answered == null ? null : v -> openReview(item, answered));
    }

    private String statusText(eTaskStatus status) {
        // A null status, or no_start while late submission is allowed, shows the not-submitted
        // text; every other status uses its name from eTaskStatus.
        if (status == null || (status == eTaskStatus.no_start && supportLateTask)) {
            return i.c(R.string.description_wtj);
        }
        return eTaskStatus.getStatusName(status);
    }

    /** The first element of the assignment with a valid answer, or null. */
    private static SElement answeredElement(SAssignment item) {
        if (item.elements != null) {
            for (SElement element : item.elements) {
                // Null elements are skipped and the first element with a valid answer id wins, so
                // later answers in the same assignment cannot be reached from this row.
                if (element != null && element.isAnswerContentIdValid()) {
                    return element;
                }
            }
        }
        return null;
    }

    private void openReview(SAssignment item, SElement answered) {
        TaskElement element = new TaskElement(answered, item.assignmentId);
        // The cast assumes the adapter was created with a BaseActivity as its context.
        CustomeHomeworkReviewActivity.start((BaseActivity) mContext, item.toUser, element, item.assignmentId, true, reviewCallback, false, null, null);
    }
}
