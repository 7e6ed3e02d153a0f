/*
 * Adds no behaviour of its own: the constructor passes the activity and group straight to
 * CourseTypeSubview.
 */
package com.quanevan.tyty.inst.nonfinance.course;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.ui.course.courselist.CourseTypeSubview;

/**
 * Course-type tab of non-finance institutions: the same course list, titled as course types by
 * the host.
 */
public class NFCourseTypeSubview extends CourseTypeSubview {

    public NFCourseTypeSubview(BaseActivity activity, SGroupInfo groupInfo) {
        super(activity, groupInfo);
    }
}
