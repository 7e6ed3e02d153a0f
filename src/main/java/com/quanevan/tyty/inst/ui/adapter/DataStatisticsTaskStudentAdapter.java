package com.quanevan.tyty.inst.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.media.model.SElement;
import com.quanevan.service.social.model.SAssignment;

/**
 * One row per task of one student's assignment: the task title and its status.
 */
public class DataStatisticsTaskStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SAssignment assignment;

    public DataStatisticsTaskStudentAdapter(SAssignment assignment) {
        this.assignment = assignment;
    }

    public void setData(SAssignment assignment) {
        this.assignment = assignment;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SElement element = assignment.elements.get(position);
        ((TextView) holder.itemView).setText(element.title + "  " + (element.taskStatus == null ? "" : element.taskStatus.name()));
    }

    @Override
    public int getItemCount() {
        return assignment == null || assignment.elements == null ? 0 : assignment.elements.size();
    }
}
