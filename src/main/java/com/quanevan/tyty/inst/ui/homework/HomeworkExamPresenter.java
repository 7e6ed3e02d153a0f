package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;

/** Portrait name of TaskCompletionSubview (same tab). */
public class HomeworkExamPresenter extends TaskCompletionSubview {

    public HomeworkExamPresenter(BaseActivity activity, String groupId) {
        super(activity, groupId);
    }
}
