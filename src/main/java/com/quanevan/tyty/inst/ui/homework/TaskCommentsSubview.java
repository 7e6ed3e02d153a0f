/*
 * Lists the user's own completed assignments in the group, each title with its count of
 * submissions still without a comment. A button sends a batch classic review for the group. A
 * review that passes the check reloads the rows so the counts refresh. Each load asks for the
 * range 0 to 20 for the signed-in user taken from the app session.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.service.social.model.eQueryScope;
import com.quanevan.service.social.model.eReviewType;
import com.quanevan.service.social.model.eWorkcellDoneStatus;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Comment tab: my assignments with the number of submissions still waiting for a comment, and a
 * one-key comment for all of them.
 */
public class TaskCommentsSubview extends HomeworkRowsSubview {

    public TaskCommentsSubview(BaseActivity activity, String groupId) {
        super(activity, groupId);
    }

    @Override
    protected void onInitView() {
        // The button is added once, in onInitView; a failed review does not reload, so the old
        // counts stay.
        addAction(i.c(R.string.h12_one_key_comment), v -> CourseService.reviewService.batchReview(eReviewType.classic, groupId, (response, e) -> {
            if (ResponseChecker2.check(getActivity(), response, e, i.c(R.string.h12_one_key_comment), true)) {
                load();
            }
        }));
    }

    @Override
    protected void load() {
        CourseService.shareService.getAssignedShares(AppConfig.session.user.userId, 0, 20, groupId, null, null,
                eQueryScope.onlyMyself, eWorkcellDoneStatus.completed, (response, e) -> {
                    List<String> texts = new ArrayList<>();
                    if (ResponseChecker2.check(response, e, i.c(R.string.description_hqsj)) && response.shares != null) {
                        for (SShareAssignment share : response.shares) {
                            // A null count shows as 0, so a row reads the title, the label and
                            // then "0".
                            texts.add(share.title + "  " + i.c(R.string.h12_to_comment) + " " + (share.noCommentCount == null ? "0" : share.noCommentCount));
                        }
                    }
                    // Runs after a failure too, with an empty list, so no rows remain from an
                    // earlier load.
                    setRows(texts, null);
                });
    }
}
