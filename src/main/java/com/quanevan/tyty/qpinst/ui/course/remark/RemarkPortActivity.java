/*
 * Shows two tabbed remark pages for one lecture, one for unevaluated remarks and one for evaluated
 * remarks, built from the serialized kLecture intent extra. Each page reports its counts through a
 * listener. Both listeners feed one method, which rewrites the two tab titles and a right-hand
 * summary text. A tab bar click shows the page at the clicked index, so pages must be added in the
 * same order as the titles.
 */
package com.quanevan.tyty.qpinst.ui.course.remark;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eRemarkType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.header.HeaderTopMenuActivity;
import com.quanevan.tyty.inst.ui.course.remark.RemarkTypeSubview;

import solid.ren.skinlibrary.b.i;

public class RemarkPortActivity extends HeaderTopMenuActivity {

    private TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is missing, sLecture is null and is passed to both pages as it is.
        SLecture sLecture = (SLecture) getIntent().getSerializableExtra("kLecture");

        setTabTitles(new String[]{i.c(R.string.title_not_comment), i.c(R.string.title_has_comment)});

        RemarkTypeSubview unevaluatedPage = new RemarkTypeSubview(getActivity(), sLecture, eRemarkType.unevaluate);
        addPage(unevaluatedPage);

        RemarkTypeSubview evaluatedPage = new RemarkTypeSubview(getActivity(), sLecture, eRemarkType.evaluated);
        addPage(evaluatedPage);

        getTopMenu().getTabBar().setOnItemClickListener((v, position) -> {
            onTabClicked(v, position);
        });
        selectTab(0);

        setHeaderTitle(i.c(R.string.button_khdp));

        // The summary starts with both counts at zero until a page reports.
        countText = getTopMenu().addRightText(String.format(i.c(R.string.description_course_after_comment_stu_num), 0, 0));

        // The listeners are attached only after countText exists, because updateTabCounts writes
        // to it.
        unevaluatedPage.setOnCountListener((notEvaluateCount, evaluateCount, studentCount, commentedStudentCount) -> {
            updateTabCounts(notEvaluateCount, evaluateCount, studentCount, commentedStudentCount);
        });
        evaluatedPage.setOnCountListener((notEvaluateCount, evaluateCount, studentCount, commentedStudentCount) -> {
            updateTabCounts(notEvaluateCount, evaluateCount, studentCount, commentedStudentCount);
        });
    }

    private void onTabClicked(View v, int position) {
        showPage(position);
    }

    /**
     * Either page may call this, and the latest report overwrites all three views. For example,
     * counts 3, 5, 20 and 12 give tab titles ending in (3) and (5), and a summary formatted with
     * 12 first and then 20.
     */
    private void updateTabCounts(int notEvaluateCount, int evaluateCount, int studentCount, int commentedStudentCount) {
        TextView unevaluatedTab = (TextView) getTopMenu().getTabBar().getItemView(0);
        unevaluatedTab.setText(i.c(R.string.title_not_comment) + "(" + notEvaluateCount + ")");
        ViewGroup.LayoutParams unevaluatedTabParams = unevaluatedTab.getLayoutParams();
        // The width is reset to wrap content so that the tab's width follows the longer text once
        // the count is appended.
        unevaluatedTabParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        unevaluatedTab.setLayoutParams(unevaluatedTabParams);

        TextView evaluatedTab = (TextView) getTopMenu().getTabBar().getItemView(1);
        evaluatedTab.setText(i.c(R.string.title_has_comment) + "(" + evaluateCount + ")");
        ViewGroup.LayoutParams evaluatedTabParams = evaluatedTab.getLayoutParams();
        evaluatedTabParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        evaluatedTab.setLayoutParams(evaluatedTabParams);

        countText.setText(String.format(i.c(R.string.description_course_after_comment_stu_num), commentedStudentCount, studentCount));
    }

}
