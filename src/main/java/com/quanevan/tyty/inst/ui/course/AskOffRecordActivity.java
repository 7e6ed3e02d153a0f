/*
 * Shows a student's leave comment for one course. start puts the course and user ids into the
 * intent of whichever activity PortChooser picks, onCreate adds an empty text view and asks
 * CourseService for the comment, and the reply fills that view.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.LeaveCommentResponse;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.qpinst.ui.course.AskOffRecordPortActivity;

import solid.ren.skinlibrary.b.i;

/**
 * A student's leave record for one course: the leave comment and who entered it.
 */
public class AskOffRecordActivity extends ViewBaseActivity {

    public static void start(Activity activity, String courseId, String userId) {
        // PortChooser picks between this class and AskOffRecordPortActivity, and both read the
        // same extras.
        Intent intent = new Intent(activity, PortChooser.choose(AskOffRecordActivity.class, AskOffRecordPortActivity.class));
        intent.putExtra("courseId", courseId);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.courses_leave_record)));
        TextView textView = new TextView(this);
        // Added before the request, so the asynchronous reply only has to set its text.
        getBodyLayout().addView(textView);
        CourseService.courseApi.getLeaveComment(getIntent().getStringExtra("courseId"), getIntent().getStringExtra("userId"),
                (LeaveCommentResponse r, Exception e) -> {
                    // When the check fails the view stays empty.
                    if (ResponseChecker2.check(this, r, e, i.c(R.string.description_hqsj), false, true)) {
                        // For nickname "Lee" and comment "ill" the text is "Lee\nill"; without an
                        // operator or nickname only the comment shows, and a null comment leaves
                        // just the name line.
                        String who = r.operatorUser != null && r.operatorUser.nickname != null ? r.operatorUser.nickname + "\n" : "";
                        textView.setText(who + (r.comment != null ? r.comment : ""));
                    }
                });
    }
}
