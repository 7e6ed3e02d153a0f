/*
 * Opens a review page for a share passed in its Intent. The first start method puts the share and
 * an editable flag in the extras; onCreate reads the share back, puts its title in the header and
 * hands it, with its user, to UserRecordActivity.showWork. The second start method builds such a
 * share from a task element, so a student's answer opens the same way.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.model.task.TaskElement;
import com.quanevan.tyty.inst.activity.UserRecordActivity;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

/**
 * Shows a custom homework share (its title, author and content) for review.
 */
public class CustomeHomeworkReviewActivity extends ViewBaseActivity {

    /** editable: whether the review may be changed here. */
    public static void start(BaseActivity activity, SShare share, boolean editable, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, CustomeHomeworkReviewActivity.class);
        intent.putExtra("SShare", share);
        intent.putExtra("editable", editable);
        activity.startForResult(intent, callback);
    }

    /**
     * A student's answer to a homework task, for review: the share is the answer's content, titled
     * like the task and made by user. practise marks a practice task (the element says so too);
     * the review ids are those of an earlier text or audio review, if any.
     */
    public static void start(BaseActivity activity, SUser user, TaskElement element, String assignmentId, boolean editable,
                             ActivityResults.ResultCallback callback, boolean practise, String textReviewId, String audioReviewId) {
        SShare share = new SShare();
        // The share's id field carries the assignment id.
        share.shareId = assignmentId;
        // With no answer, the content id and content type stay null.
        share.contentId = element.answer != null ? element.answer.contentId : null;
        share.contentType = element.answer != null ? element.answer.contentType : null;
        // Uses the task's title, and falls back to the element's own title when the task or its
        // title is null.
        share.title = element.task != null && element.task.title != null ? element.task.title : element.title;
        share.user = user;
        share.textReviewId = textReviewId;
        share.audioReviewId = audioReviewId;
        start(activity, share, editable, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the extra under the "SShare" key that start writes.
        SShare share = (SShare) getIntent().getSerializableExtra("SShare");
        setHeader(new HeaderAction(share.title, true));
        UserRecordActivity.showWork(this, share, share.user);
    }
}
