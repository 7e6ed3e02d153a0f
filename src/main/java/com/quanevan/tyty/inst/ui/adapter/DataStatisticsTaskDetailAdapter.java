package com.quanevan.tyty.inst.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.media.model.SElement;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.inst.ui.homework.DataStatisticsTaskPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per student for one task of the statistics: the student's name and that task's status.
 */
public class DataStatisticsTaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> rows = new ArrayList<>();

    public void setData(DataStatisticsTaskPresenter.TaskStat taskStat, List<SAssignment> assignments) {
        rows.clear();
        for (int n = 0; assignments != null && n < assignments.size(); n++) {
            SAssignment assignment = assignments.get(n);
            String status = "";
            for (int k = 0; assignment.elements != null && k < assignment.elements.size(); k++) {
                SElement element = assignment.elements.get(k);
                // The task is matched by its title within each student's elements.
                if (element.title != null && element.title.equals(taskStat.element.title) && element.taskStatus != null) {
                    status = element.taskStatus.name();
                }
            }
            rows.add((assignment.toUser == null ? "" : assignment.toUser.getShowName()) + "  " + status);
        }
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
        ((TextView) holder.itemView).setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
