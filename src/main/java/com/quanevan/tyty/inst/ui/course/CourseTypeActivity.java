/*
 * Opens course types or course management on a page of its own. start passes the optional class in
 * the intent, and onCreate uses AppConfig.isNonFinance to pick both the header title and the
 * subview class before attaching the subview to the body.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.nonfinance.course.NFCourseTypeSubview;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.course.courselist.CourseTypeSubview;
import com.quanevan.tyty.qpinst.ui.course.CourseTypePortActivity;

import solid.ren.skinlibrary.b.i;

/**
 * Course types / course manage on a page of its own (the hub's "arrange_course" tab), for a
 * class when groupInfo is given.
 */
public class CourseTypeActivity extends ViewBaseActivity {

    public static void start(Activity activity, SGroupInfo groupInfo) {
        // PortChooser picks between this class and CourseTypePortActivity, and both read
        // "groupInfo".
        Intent intent = new Intent(activity, PortChooser.choose(CourseTypeActivity.class, CourseTypePortActivity.class));
        intent.putExtra("groupInfo", groupInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean nonFinance = AppConfig.isNonFinance();
        setHeader(new HeaderAction(i.c(nonFinance ? R.string.button_course_type : R.string.title_course_manage)));
        // Null when start was given no class; the subview receives it as it is.
        SGroupInfo groupInfo = (SGroupInfo) getIntent().getSerializableExtra("groupInfo");
        // NFCourseTypeSubview is a CourseTypeSubview, so one variable holds either, and the same
        // flag that chose the title chooses the class.
        CourseTypeSubview page = nonFinance ? new NFCourseTypeSubview(getActivity(), groupInfo) : new CourseTypeSubview(getActivity(), groupInfo);
        page.attachTo(getBodyLayout());
    }
}
