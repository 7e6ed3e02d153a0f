/*
 * Shows the signed-in user's points record by asking the prize service for its first page and
 * handing the answer to the callback that showRecords() supplies.
 */
package com.quanevan.tyty.inst.ui.prize.student;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.tyty.inst.ui.prize.PrizeRecordsSubview;

/**
 * The signed-in user's points record: points earned and spent.
 */
public class StudentPointsRecordSubview extends PrizeRecordsSubview {
    public StudentPointsRecordSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void load() {
        // Asks for the first PAGE_SIZE records, starting at 0.
        CourseService.prizeService.getMyPointRecords(0, PAGE_SIZE, showRecords());
    }
}
