/*
 * Flattens every recommended-remark group into one list of lines and returns the picked remark's
 * text to the caller. start launches it for a result through ActivityResults, so the callback
 * given there receives the "content" extra, which RemarkView appends to its editor. The header
 * button leads to group management, and the list reloads when the user comes back from there.
 */
package com.quanevan.tyty.inst.ui.course.remark.recommend;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.remark.RecommendRemarkDet;
import com.quanevan.service.social.model.remark.RecommendRemarkListResponse;
import com.quanevan.service.social.model.remark.SRecommendRemark;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.remark.RemarkLinesActivity;
import com.quanevan.tyty.inst.ui.course.remark.recommend.setrecommend.SetRecommendRemarkGroupActivity;
import com.quanevan.tyty.qpinst.ui.course.remark.recommend.RecommendRemarkPortActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Recommended remarks of every group, one line each ("group: remark"); picking one returns its
 * text under "content". The header button opens the group settings.
 */
public class RecommendRemarkActivity extends RemarkLinesActivity {

    /**
     * Parallel to the rows in flattening order, so a row position indexes the remark it shows.
     */
    private final List<RecommendRemarkDet> remarks = new ArrayList<>();

    public static void start(ActivityResults results, ActivityResults.ResultCallback callback) {
        results.startForResult(new Intent(results.getContext(),
                PortChooser.chooseActivity(RecommendRemarkActivity.class, RecommendRemarkPortActivity.class)), callback);
    }

    @Override
    protected String getTitleText() {
        return i.c(R.string.courses_recommend_remark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerAction.addRightButton(i.c(R.string.courses_remark_groups)).setOnClickListener(v -> SetRecommendRemarkGroupActivity.start(this));
    }

    @Override
    protected void load() {
        CourseService.remarkService.getRecommendRemarks((RecommendRemarkListResponse r, Exception e) -> {
            if (!ResponseChecker2.check(this, r, e, i.c(R.string.courses_load_failed), false, true)) {
                return;
            }
            remarks.clear();
            List<String> items = new ArrayList<>();
            // Missing group or remark lists count as empty, and groups with no remarks add no
            // lines; two groups holding two and three remarks give five rows, the first group's
            // first.
            for (SRecommendRemark group : r.remarkCategorys != null ? r.remarkCategorys : new ArrayList<SRecommendRemark>()) {
                for (RecommendRemarkDet remark : group.remarkList != null ? group.remarkList : new ArrayList<RecommendRemarkDet>()) {
                    remarks.add(remark);
                    items.add(group.getCategoryName() + ": " + remark.getContent());
                }
            }
            showLines(items, i.c(R.string.courses_no_remark));
        });
    }

    @Override
    protected void onItemClick(int position) {
        // RemarkView reads only the returned data, so backing out without a pick leaves its editor
        // unchanged.
        setResult(RESULT_OK, new Intent().putExtra("content", remarks.get(position).getContent()));
        finish();
    }
}
