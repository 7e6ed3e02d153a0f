/*
 * Lists points given by teachers. It passes the teacher id and the per-teacher flag from its
 * constructor straight to getGivenPoints, and shows the first page through the inherited record
 * list.
 */
package com.quanevan.tyty.inst.ui.prize.teacher;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.tyty.inst.ui.prize.PrizeRecordsSubview;

/**
 * Points given by one teacher (userId), or by all teachers when userId is null: one row per gift,
 * or with perTeacher one total per teacher.
 */
public class TeacherPointsSubview extends PrizeRecordsSubview {
    /**
     * May be null; it is forwarded to the service unchanged.
     */
    private final String userId;
    private final boolean perTeacher;

    public TeacherPointsSubview(BaseActivity activity, String userId, boolean perTeacher) {
        super(activity);
        this.userId = userId;
        this.perTeacher = perTeacher;
    }

    @Override
    protected void load() {
        // Both filters are fixed at construction, so every reload asks for the same rows, starting
        // at 0 with PAGE_SIZE rows.
        CourseService.prizeService.getGivenPoints(userId, perTeacher, 0, PAGE_SIZE, showRecords());
    }
}
