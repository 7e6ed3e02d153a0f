/*
 * A history tab that passes "all" as the record type, so papers and quizzes share one list.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Exercise history tab: Exam papers and quizzes the user did, in one list (subjects that merge them).
 */
public class MergePagerQuizActivity extends ExerciseRecordsSubview {
    public MergePagerQuizActivity(BaseActivity activity) {
        super(activity, "all");
    }
}
