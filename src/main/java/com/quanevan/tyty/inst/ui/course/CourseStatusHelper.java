/*
 * Maps a course status to its display label and colour. A null status gives an empty label, and
 * the colour falls back to gray when the status has no colour resource.
 */
package com.quanevan.tyty.inst.ui.course;

import android.graphics.Color;

import com.quanevan.service.social.model.course.eCourseStatus;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Label and text colour of a course status (not started / in progress / finished).
 */
public class CourseStatusHelper {

    public static String getStatusText(eCourseStatus status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case not_start:
                return i.c(R.string.description_wks);
            case doing:
                return i.c(R.string.description_jxz);
            // Every status other than not_start and doing, including any added to the enum later,
            // gets this third label.
            default:
                return i.c(R.string.description_ywj);
        }
    }

    /** A resolved colour (not a resource id); gray for an unknown status. */
    public static int getStatusColor(eCourseStatus status) {
        int res = eCourseStatus.getStatusColor(status);
        // A result of 0 means the status has no colour resource.
        return res == 0 ? Color.GRAY : i.a(res);
    }
}
