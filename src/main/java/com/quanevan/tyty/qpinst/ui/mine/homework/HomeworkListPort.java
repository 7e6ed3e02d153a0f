/*
 * One status tab of the homework list. load() asks the share service for up to PAGE_SIZE
 * assignments the session user assigned, optionally limited to one group and one status. Each
 * share becomes a text row with its title and date range. No row action is passed.
 */
package com.quanevan.tyty.qpinst.ui.mine.homework;

import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.service.social.model.eQueryScope;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.homework.HomeworkRowsSubview;

import java.util.ArrayList;
import java.util.List;

/**
 * One status tab of the homework list: the assignments of that status ("" = all), of the group
 * when one is given; only my own unless all tasks are shown.
 */
public class HomeworkListPort extends HomeworkRowsSubview {

    /**
     * Public so other code can use the same page size; one request at offset 0 loads the tab.
     */
    public static final int PAGE_SIZE = 50;

    private final String status;
    /**
     * False restricts the query to the onlyMyself scope. True sends no scope.
     */
    private final boolean showAllTasks;

    public HomeworkListPort(BaseActivity activity, String status, boolean showAllTasks, SGroupInfo groupInfo) {
        // Without a group the base view gets a null group id, and load() passes that null on.
        super(activity, groupInfo == null ? null : groupInfo.id);
        this.status = status;
        this.showAllTasks = showAllTasks;
    }

    @Override
    protected void load() {
        // The assigner is always the signed-in user from AppConfig.session.
        CourseService.shareService.getAssignedShares(AppConfig.session.user.userId, 0, PAGE_SIZE, groupId,
                TextUtils.isEmpty(status) ? null : status, null, showAllTasks ? null : eQueryScope.onlyMyself, null, (response, e) -> {
                    // On failure ResponseChecker2 handles the error and the existing rows are
                    // kept.
                    if (!ResponseChecker2.check(getActivity(), response, e, null, false, true)) {
                        return;
                    }
                    List<String> texts = new ArrayList<>();
                    // A null shares list gives an empty texts list, so setRows clears the tab.
                    for (int n = 0; response.shares != null && n < response.shares.size(); n++) {
                        SShareAssignment share = response.shares.get(n);
                        // For example, title A with no start and an end date of 5/1 becomes "A   -
                        // 5/1". A missing date leaves its side blank.
                        texts.add(share.title + "  " + (share.startDate == null ? "" : share.startDate) + " - " + (share.endDate == null ? "" : share.endDate));
                    }
                    setRows(texts, null);
                });
    }
}
