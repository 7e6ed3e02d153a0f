/*
 * Narrows TimeTableSubview to eLiveLectureType.teacherLecture; dates, loading and taps behave as
 * in the parent.
 */
package com.quanevan.tyty.inst.ui.course.timetable;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.eLiveLectureType;

/**
 * The signed-in teacher's own lectures of a day.
 */
public class MyTimetableSubview extends TimeTableSubview {

    public MyTimetableSubview(BaseActivity activity) {
        super(activity, eLiveLectureType.teacherLecture);
    }
}
