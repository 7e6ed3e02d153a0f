/*
 * RecyclerView adapter that hands each lecture remark content, together with the owning activity
 * and a data key, to a ViewHolderGrowthDiaryDet to bind.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.LectureRemarkContent;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class AdapterGrowthDiaryDetList extends RecyclerView.Adapter {

    private List<LectureRemarkContent> contents;
    private BaseActivity activity;
    private String dataKey;

    public AdapterGrowthDiaryDetList(BaseActivity activity, List<LectureRemarkContent> contents, String key) {
        this.activity = activity;
        this.contents = contents;
        dataKey = key;
    }

    @Override
    public ViewHolderGrowthDiaryDet onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row's root layout attributes from XML are not
        // resolved against the RecyclerView.
        return new ViewHolderGrowthDiaryDet(LayoutInflater.from(activity).inflate(R.layout.item_growth_diary_det, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewHolderGrowthDiaryDet myHolder = (ViewHolderGrowthDiaryDet) holder;
        myHolder.bind(this.contents.get(i), activity, dataKey);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return this.contents == null ? 0 : this.contents.size();
    }
}
