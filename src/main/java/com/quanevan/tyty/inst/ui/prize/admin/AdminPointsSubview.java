/*
 * The admin points tab, built entirely on TeacherPointsSubview.
 */
package com.quanevan.tyty.inst.ui.prize.admin;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.prize.teacher.TeacherPointsSubview;

/**
 * For admins: the points the teachers have given, one total per teacher (of one teacher when
 * userId is given, of all when it is null).
 */
public class AdminPointsSubview extends TeacherPointsSubview {
    public AdminPointsSubview(BaseActivity activity, String userId) {
        // userId passes through unchanged; the fixed true is the third argument
        // TeacherPointsSubview takes.
        super(activity, userId, true);
    }
}
