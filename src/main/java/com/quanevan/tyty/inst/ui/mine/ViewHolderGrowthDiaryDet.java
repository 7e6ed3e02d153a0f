/*
 * Holds the views of one growth-diary remark row, found once by id in the constructor, and fills
 * them from a remark content on each bind.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.LectureRemarkContent;
import com.quanevan.tyty.inst.R;

/**
 * One remark of a growth diary: date, lesson number, remark text and classroom performance.
 */
public class ViewHolderGrowthDiaryDet extends RecyclerView.ViewHolder {
    private final TextView dateText;
    private final TextView lessonText;
    private final TextView contentText;
    private final CustomRemarkVdoingView vdoingView;

    public ViewHolderGrowthDiaryDet(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.item_growth_diary_det_date);
        lessonText = itemView.findViewById(R.id.item_growth_diary_det_lesson);
        contentText = itemView.findViewById(R.id.item_growth_diary_det_content);
        vdoingView = itemView.findViewById(R.id.item_growth_diary_det_vdoing);
    }

    public void bind(LectureRemarkContent content, BaseActivity activity, String dataKey) {
        dateText.setText(content.evaluateDate);
        // The lesson index goes into a formatted string resource of the activity, so the wording
        // around the number comes from the resources.
        lessonText.setText(activity.getString(R.string.m9_diary_lesson, content.lessonIndex));
        contentText.setText(content.content);
        // The remark's vdoings are handed whole to the custom view to show.
        vdoingView.setVdoings(content.vdoings);
    }
}
