package com.quanevan.tyty.qpinst.ui.course.timetable;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.course.timetable.TimeTableSubview;

/**
 * A student's lectures of a day.
 */
public class StudentTimetableSubview extends TimeTableSubview {

    public StudentTimetableSubview(BaseActivity activity) {
        super(activity);
    }
}
