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

/**
 * Two-tab remark screen for one lecture, read from the "kLecture" extra. Tab 0 holds remarks not
 * yet given and tab 1 holds remarks already given. The header text shows how many students have
 * been commented on out of the total.
 */
public class RemarkPortActivity extends HeaderTopMenuActivity {

    private TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SLecture sLecture = (SLecture) getIntent().getSerializableExtra("kLecture");

        // Title order must match the page order below and the item indexes used in
        // updateTabCounts.
        setTabTitles(new String[]{i.c(R.string.title_not_comment), i.c(R.string.title_has_comment)});

        RemarkTypeSubview f1 = new RemarkTypeSubview(getActivity(), sLecture, eRemarkType.unevaluate);
        addPage(f1);

        RemarkTypeSubview f2 = new RemarkTypeSubview(getActivity(), sLecture, eRemarkType.evaluated);
        addPage(f2);

        getTopMenu().getTabBar().setOnItemClickListener((v, position) -> {
            onTabClicked(v, position);
        });
        selectTab(0);

        setHeaderTitle(i.c(R.string.button_khdp));

        // Starts the header text at 0 of 0 until a subview reports its counts. The format takes
        // the commented count first and the total student count second.
        Integer zero = 0;
        countText = getTopMenu().addRightText(String.format(i.c(R.string.description_course_after_comment_stu_num), zero, zero));

        // countText is assigned above, before any listener is set, so a callback never finds it
        // null. Both pages report the same four counts, so whichever reports last sets the header.
        f1.setOnCountListener((notEvaluateCount, evaluateCount, studentCount, commentedStudentCount) -> {
            updateTabCounts(notEvaluateCount, evaluateCount, studentCount, commentedStudentCount);
        });
        f2.setOnCountListener((notEvaluateCount, evaluateCount, studentCount, commentedStudentCount) -> {
            updateTabCounts(notEvaluateCount, evaluateCount, studentCount, commentedStudentCount);
        });
    }

    private void onTabClicked(View v, int position) {
        showPage(position);
    }

    private void updateTabCounts(int notEvaluateCount, int evaluateCount, int studentCount, int commentedStudentCount) {
        TextView text0 = (TextView) getTopMenu().getTabBar().getItemView(0);
        text0.setText(i.c(R.string.title_not_comment) + "(" + notEvaluateCount + ")");
        ViewGroup.LayoutParams lp1 = text0.getLayoutParams();
        // Lets each tab widen to fit the count appended to its title.
        lp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        text0.setLayoutParams(lp1);

        TextView text1 = (TextView) getTopMenu().getTabBar().getItemView(1);
        text1.setText(i.c(R.string.title_has_comment) + "(" + evaluateCount + ")");
        ViewGroup.LayoutParams lp2 = text1.getLayoutParams();
        lp2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        text1.setLayoutParams(lp2);

        countText.setText(String.format(i.c(R.string.description_course_after_comment_stu_num), commentedStudentCount, studentCount));
    }

}
