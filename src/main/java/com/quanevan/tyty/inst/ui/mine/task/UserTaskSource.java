/*
 * Asks the share service for one user's assigned shares on a date in one request, with 0 and
 * PAGE_SIZE and every other filter null; the reply goes straight to the caller's callback.
 */
package com.quanevan.tyty.inst.ui.mine.task;

import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.social.model.AssignedSharesResponse;

/**
 * One user's homework on a day: the assignments running on that date.
 */
public class UserTaskSource {

    public static final int PAGE_SIZE = 100;

    protected final String userId;

    public UserTaskSource(String userId) {
        this.userId = userId;
    }

    public void load(String date, ResponseCallback<AssignedSharesResponse> callback) {
        CourseService.shareService.getAssignedShares(userId, 0, PAGE_SIZE, null, null, null, null, null, null, date, callback);
    }
}
