/*
 * A history tab that passes "paper" as the record type to the exercise history list.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Exercise history tab: Exam papers the user did.
 */
public class PaperListActivity extends ExerciseRecordsSubview {
    public PaperListActivity(BaseActivity activity) {
        super(activity, "paper");
    }
}
