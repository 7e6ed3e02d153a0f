package com.quanevan.tyty.qpinst.ui.course.timetable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import solid.ren.skinlibrary.b.i;

/**
 * The institution timetable for teachers with admin rights ("教管课表"): all lectures of a day.
 */
public class TeacherTimetableActivityQP extends ViewBaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TeacherTimetableActivityQP.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.button_jgkb)));
        new AllTimetablesSubview(getActivity()).attachTo(getBodyLayout());
    }
}
