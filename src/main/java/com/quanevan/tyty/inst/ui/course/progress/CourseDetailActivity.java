package com.quanevan.tyty.inst.ui.course.progress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.service.social.model.course.SArrangedCourse;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.course.CourseDetailNewActivityPresenter;
import com.quanevan.tyty.inst.ui.course.CourseDetailView;
import com.quanevan.tyty.inst.ui.course.CourseStatusHelper;

import solid.ren.skinlibrary.b.i;

/**
 * One arranged course: title, progress, students and status, its class titles and the leave
 * comment (loaded through CourseDetailNewActivityPresenter).
 */
public class CourseDetailActivity extends ViewBaseActivity<CourseDetailView, CourseDetailNewActivityPresenter> implements CourseDetailView {

    public static void start(Activity activity, String courseId) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    private TextView courseText;
    private TextView commentText;
    private TextView groupText;

    @Override
    protected CourseDetailNewActivityPresenter createPresenter() {
        return new CourseDetailNewActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.button_skjd)));
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        courseText = new TextView(this);
        commentText = new TextView(this);
        groupText = new TextView(this);
        body.addView(courseText);
        body.addView(groupText);
        body.addView(commentText);
        getBodyLayout().addView(body);
        String courseId = getIntent().getStringExtra("courseId");
        presenter.loadArrangedCourse(courseId);
        presenter.loadLeaveComment(courseId);
    }

    @Override
    public void showGroupTitles(String groupTitles) {
        groupText.setText(groupTitles == null ? "" : groupTitles);
    }

    @Override
    public void showLeaveComment(String comment) {
        commentText.setText(TextUtils.isEmpty(comment) ? "" : comment);
    }

    @Override
    public void showArrangedCourse(SArrangedCourse c) {
        if (c == null) {
            return;
        }
        courseText.setText(c.title + "\n" + c.doneNumber + "/" + c.number + "\n" + c.studentNumber + "\n" + CourseStatusHelper.getStatusText(c.status));
        if (c.group != null && c.group.id != null) {
            presenter.loadGroupTitles(java.util.Collections.singletonList(c.group.id));
        }
    }
}
