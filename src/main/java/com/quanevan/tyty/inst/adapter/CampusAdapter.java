/*
 * Shows one page of a campus list in a RecyclerView. Adapter position i stands for
 * campuses[pageIndex * pageSize + i], so getItemCount and bindCampus have to agree on the same
 * paging fields. Each row's layout is chosen when it is inflated, and the compact layout is used
 * once a page holds more than three campuses. CampusViewHolder caches each row's child views.
 */
package com.quanevan.tyty.inst.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.user.model.SCampus;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CampusAdapter extends RecyclerView.Adapter{

    /**
     * Full list from which the current page is cut; pageIndex counts pages from zero.
     */
    private List<SCampus> campuses;
    private int pageIndex;
    private int pageSize;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final CampusViewHolder holder = (CampusViewHolder) viewHolder;
        bindCampus(holder, i);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }


    /**
     * Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
     */
    public CampusViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(isCompactLayout() ? R.layout.campus_item_layout_min : R.layout.campus_item_layout, viewGroup, false);

        return new CampusViewHolder(view);
    }


    public void bindCampus(CampusViewHolder holder, int i){
        // Uses the same offset as getItemCount, so every position below that count stays inside
        // the list; for example pageIndex 2, pageSize 4 and i 1 read index 9.
        final SCampus campus = campuses.get(pageIndex * pageSize + i);

    }


    @Override
    public int getItemCount() {
        // Counts the rows on the current page: a full page gives pageSize and the last page gives
        // the remainder. With 10 campuses and pageSize 4, pageIndex 0 gives 4; pageIndex 2 has
        // (2+1)*4 = 12 ≥ 10, so it gives 10 - 2*4 = 2.
        if (campuses.size() <= (pageIndex + 1) * pageSize) {
            return campuses.size() - pageIndex * pageSize;
        } else {
            return pageSize;
        }
    }

    /**
     * A page size of four or more switches every row to the compact layout.
     */
    public boolean isCompactLayout() {
        return pageSize > 3;
    }

    static class CampusViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, instCodeText, memberCountText, memberDescText, teacherCountText, teacherDescText, subjectsText,
                subjectDescText, toCampusText, allCampusText;
        AutoRelativeLayout allCampusContainer, campusContainer;
        ImageView allCampusImage;

        CampusViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.campus_title);
            instCodeText = itemView.findViewById(R.id.campus_inst_code);
            memberCountText = itemView.findViewById(R.id.member_count);
            memberDescText = itemView.findViewById(R.id.member_description);
            teacherCountText = itemView.findViewById(R.id.teacher_count);
            teacherDescText = itemView.findViewById(R.id.teacher_description);
            subjectsText = itemView.findViewById(R.id.subjects);
            subjectDescText = itemView.findViewById(R.id.subject_description);
            toCampusText = itemView.findViewById(R.id.to_campus_tv);
            allCampusContainer = itemView.findViewById(R.id.all_campus_container);
            campusContainer = itemView.findViewById(R.id.campus_parent);
            allCampusText = itemView.findViewById(R.id.all_campus_tv);
            allCampusImage = itemView.findViewById(R.id.all_campus_img);
        }
    }
}
