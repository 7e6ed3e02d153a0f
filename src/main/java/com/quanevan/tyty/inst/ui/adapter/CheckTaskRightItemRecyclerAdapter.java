/*
 * Binds a list of task elements to plain TextView cells built in code, one cell per position. Each
 * cell's text is chosen by whether the element's taskStatus is done. Its colour comes from
 * StatusColorUtils, given that same text. The list reference is kept, not copied, so changes made
 * to it elsewhere show once the adapter is notified.
 */
package com.quanevan.tyty.inst.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.StatusColorUtils;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * One student's row of the check-homework grid: a cell per task with its status.
 */
public class CheckTaskRightItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseActivity activity;
    private final List<SElement> elements;
    private final SUser user;
    private String assignmentId;
    private ActivityResults.ResultCallback callback;

    public CheckTaskRightItemRecyclerAdapter(BaseActivity activity, List<SElement> elements, SUser user) {
        this.activity = activity;
        this.elements = elements;
        this.user = user;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setCallback(ActivityResults.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(activity);
        // Padding is given in pixels, not dp, so the spacing differs with screen density.
        cell.setPadding(16, 16, 16, 16);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SElement element = elements.get(position);
        String status = i.c(element.taskStatus == eTaskStatus.done ? R.string.description_ywc : R.string.description_wtj);
        TextView cell = (TextView) holder.itemView;
        cell.setText(status);
        // The colour is derived from the displayed string, not from taskStatus directly.
        cell.setTextColor(StatusColorUtils.getStatusColor(status));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and never reads it.
        return elements == null ? 0 : elements.size();
    }
}
