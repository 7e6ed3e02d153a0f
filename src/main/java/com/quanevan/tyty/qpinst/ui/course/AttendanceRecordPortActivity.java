/*
 * Subclass of AttendanceRecordActivity that, when a course is picked, retitles the page, hides the
 * left pane and fills the client area with an AttendanceRecordSubview for that course.
 */
package com.quanevan.tyty.qpinst.ui.course;

import com.quanevan.service.social.model.course.SArrangedCourse;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.AttendanceRecordActivity;

import solid.ren.skinlibrary.b.i;

public class AttendanceRecordPortActivity extends AttendanceRecordActivity {


    @Override
    protected void onCourseSelected(SArrangedCourse selectedItem) {
        setTitle(i.c(R.string.button_skjl));

        this.hideLeftLayout();
        // A missing userId extra is passed as null.
        this.recordSubview = new AttendanceRecordSubview(this.getActivity(), this.getIntent().getStringExtra("userId"), selectedItem);
        this.recordSubview.attachTo(clientLayout);
    }
}
