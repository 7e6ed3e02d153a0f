package com.quanevan.tyty.qpinst.ui.course.timetable;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.eLiveLectureType;
import com.quanevan.tyty.inst.ui.course.timetable.TimeTableSubview;

/**
 * Portrait day timetable (the landscape TimeTableSubview). allLectures false lists only the
 * user's own lectures.
 */
public class TimetableSubview extends TimeTableSubview {

    public TimetableSubview(BaseActivity activity, boolean allLectures) {
        super(activity, allLectures ? eLiveLectureType.all : eLiveLectureType.teacherLecture);
    }
}
