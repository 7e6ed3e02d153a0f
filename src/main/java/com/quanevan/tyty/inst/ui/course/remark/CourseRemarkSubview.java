/*
 * Reuses the remark list unchanged and only records whether it sits inside the hub; loading,
 * filtering and lesson taps all come from RemarkListSubview.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.view.View;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Lecture-remark tab of the landscape course hub: the remark list (RemarkListSubview, which the
 * portrait RemarkListActivity shows) inside the hub's client area.
 */
public class CourseRemarkSubview extends RemarkListSubview {

    /**
     * Set once in the constructor and only reported through isInHub.
     */
    private final boolean inHub;

    public CourseRemarkSubview(BaseActivity activity, String userId, String search, String title, eRemarkFromType fromType, View filterButton, boolean inHub) {
        super(activity, userId, search, title, fromType, filterButton);
        this.inHub = inHub;
    }

    public boolean isInHub() {
        return inHub;
    }
}
