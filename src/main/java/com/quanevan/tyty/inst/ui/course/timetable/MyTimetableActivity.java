/*
 * Hosts a MyTimetableSubview in the body of a header screen titled for today's courses.
 */
package com.quanevan.tyty.inst.ui.course.timetable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.qpinst.ui.course.timetable.MyTimetableActivityQP;

import solid.ren.skinlibrary.b.i;

/**
 * Full-screen "today's courses" of the signed-in teacher. start picks the portrait twin
 * (MyTimetableActivityQP) on portrait devices.
 */
public class MyTimetableActivity extends ViewBaseActivity {

    /**
     * PortChooser.choose picks between this class and MyTimetableActivityQP, so callers go through
     * start rather than building the intent themselves.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PortChooser.choose(MyTimetableActivity.class, MyTimetableActivityQP.class)));
    }

    /**
     * Only calls start, so both names open the same screen.
     */
    public static void launch(Activity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.button_today_course)));
        new MyTimetableSubview(getActivity()).attachTo(getBodyLayout());
    }
}
