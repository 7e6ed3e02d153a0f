/*
 * Reuses the records list of PrizeRecordsSubview and replaces only how the records are fetched.
 */
package com.quanevan.tyty.qpinst.ui.prize.teacher;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.tyty.inst.ui.prize.PrizeRecordsSubview;

/**
 * Exchange records: which student exchanged which prize for how many points.
 */
public class TeacherRewardRecordSubview extends PrizeRecordsSubview {
    public TeacherRewardRecordSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void load() {
        // Always asks for the first page, starting at 0 with PAGE_SIZE rows; showRecords()
        // supplies the callback that fills the list.
        CourseService.prizeService.getExchangeRecords(0, PAGE_SIZE, showRecords());
    }
}
