/*
 * Shows the remarks of one group by loading every group and keeping only the one whose id matches
 * the passed group. The group arrives as the "category" extra and is read in getTitleText, which
 * RemarkLinesActivity.onCreate calls before the header button or any load needs it. Rows have no
 * tap action, since onItemClick stays the base class's empty one.
 */
package com.quanevan.tyty.inst.ui.course.remark.recommend.setrecommend.remarklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.remark.RecommendRemarkDet;
import com.quanevan.service.social.model.remark.RecommendRemarkListResponse;
import com.quanevan.service.social.model.remark.SRecommendRemark;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.remark.RemarkLinesActivity;
import com.quanevan.tyty.inst.ui.course.remark.recommend.setrecommend.addnewremark.EditRecommendRemarkActivity;
import com.quanevan.tyty.qpinst.ui.course.remark.recommend.GroupRemarkListPortActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The remarks of one group (the "category" extra); the header button adds a remark to it.
 */
public class GroupRemarkListActivity extends RemarkLinesActivity {

    /**
     * Set from the intent inside getTitleText; the header button and load both rely on that having
     * run.
     */
    protected SRecommendRemark category;

    public static void start(Activity activity, SRecommendRemark category) {
        Intent intent = new Intent(activity, PortChooser.chooseActivity(GroupRemarkListActivity.class, GroupRemarkListPortActivity.class));
        intent.putExtra("category", category);
        activity.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        category = (SRecommendRemark) getIntent().getSerializableExtra("category");
        return category.getCategoryName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a remark is added there, returning triggers the base class's reload, so the new
        // remark appears.
        headerAction.addRightButton(i.c(R.string.courses_remark_new)).setOnClickListener(v -> EditRecommendRemarkActivity.start(this, category));
    }

    @Override
    protected void load() {
        CourseService.remarkService.getRecommendRemarks((RecommendRemarkListResponse r, Exception e) -> {
            if (!ResponseChecker2.check(this, r, e, i.c(R.string.courses_load_failed), false, true)) {
                return;
            }
            List<String> items = new ArrayList<>();
            for (SRecommendRemark group : r.remarkCategorys != null ? r.remarkCategorys : new ArrayList<SRecommendRemark>()) {
                // Groups without an id, without remarks or with another id add nothing; if none
                // match, showLines gets no rows and the empty-list text.
                if (group.categoryId != null && group.categoryId.equals(category.categoryId) && group.remarkList != null) {
                    for (RecommendRemarkDet remark : group.remarkList) {
                        // Only the content is shown, without the group name the picker adds.
                        items.add(remark.getContent());
                    }
                }
            }
            showLines(items, i.c(R.string.courses_no_remark));
        });
    }
}
