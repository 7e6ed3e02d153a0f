/*
 * A history tab that passes "quiz" as the record type to the exercise history list.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Exercise history tab: Quizzes the user did.
 */
public class QuizListActivity extends ExerciseRecordsSubview {
    public QuizListActivity(BaseActivity activity) {
        super(activity, "quiz");
    }
}
