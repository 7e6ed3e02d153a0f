package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;

/** Portrait name of PublishedTasksSubview (same tab). */
public class AssignedHomeworkSubview extends PublishedTasksSubview {

    public AssignedHomeworkSubview(BaseActivity activity) {
        super(activity);
    }
}
