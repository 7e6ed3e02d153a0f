package com.quanevan.tyty.qpinst.ui.course.timetable;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.course.timetable.AdminTimetableSubview;

/**
 * The school timetable of a day (all lectures), full screen in AllTimetablesActivityQP.
 */
public class AllTimetablesSubview extends AdminTimetableSubview {

    public AllTimetablesSubview(BaseActivity activity) {
        super(activity);
    }
}
