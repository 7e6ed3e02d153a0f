/*
 * Lists students' points totals for the scope given at construction, fetched from the prize
 * service in one first page and shown through the inherited record list.
 */
package com.quanevan.tyty.inst.ui.prize.teacher;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.eOrdersType;
import com.quanevan.tyty.inst.ui.prize.PrizeRecordsSubview;

/**
 * Students' points totals: of the teacher's own classes (Mine) or of the whole institution (Inst).
 */
public class TeacherOrdersSubview extends PrizeRecordsSubview {
    /**
     * Fixed for the life of the view. Every load asks for the same scope, so a different scope
     * needs a new subview.
     */
    private final eOrdersType ordersType;

    public TeacherOrdersSubview(BaseActivity activity, eOrdersType ordersType) {
        super(activity);
        this.ordersType = ordersType;
    }

    @Override
    protected void load() {
        // The scope and the first page window, from 0 with PAGE_SIZE rows, go to getStudentPoints.
        // The inherited showRecords() callback receives the answer.
        CourseService.prizeService.getStudentPoints(ordersType, 0, PAGE_SIZE, showRecords());
    }
}
