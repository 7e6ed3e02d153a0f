package com.quanevan.tyty.qpinst.ui.course.timetable;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableActivity;

/**
 * Portrait "my timetable" (today's own lectures).
 */
public class MyTimetableActivityQP extends MyTimetableActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyTimetableActivityQP.class));
    }
}
