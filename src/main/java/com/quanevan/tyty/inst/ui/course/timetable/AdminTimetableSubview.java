/*
 * Reuses TimeTableSubview unchanged through its one-argument constructor, which queries lectures
 * of every type (eLiveLectureType.all).
 */
package com.quanevan.tyty.inst.ui.course.timetable;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Timetable tab of teachers with admin rights: all lectures of the day (own and patrol).
 * The portrait twin is qpinst.ui.course.timetable.AdminTimetableSubviewPort.
 */
public class AdminTimetableSubview extends TimeTableSubview {

    public AdminTimetableSubview(BaseActivity activity) {
        super(activity);
    }
}
