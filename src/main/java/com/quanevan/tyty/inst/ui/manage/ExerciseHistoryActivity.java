/*
 * A split screen with a vertical button list whose buttons each open a subview. Which entries
 * appear is chosen from subject model flags, and each entry is registered with a title, a subview
 * and a string key.
 */
package com.quanevan.tyty.inst.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.VerticalScrollButtonsView;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.mine.PaperListActivity;
import com.quanevan.tyty.inst.ui.mine.MergePagerQuizActivity;
import com.quanevan.tyty.inst.ui.mine.QuizListActivity;

public class ExerciseHistoryActivity extends SubviewSplitActivity {

    private VerticalScrollButtonsView scrollButtons;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ExerciseHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftButtonListLayout();
        scrollButtons = (VerticalScrollButtonsView) findView(R.id.scrollview);

        // Merged mode adds one combined entry and leaves out the separate paper and quiz entries;
        // otherwise each is added on its own flag, so the list can end up empty when both are off.
        if (AppConfig.subjectModel.hasMergePagerQuiz) {
            addSubview(scrollButtons.createButton(this), R.string.title_ztjl, new MergePagerQuizActivity(getActivity()), "history_exercise");
        } else {
            if (AppConfig.subjectModel.hasExaminationPaper()) {
                addSubview(scrollButtons.createButton(this), R.string.title_my_paper, new PaperListActivity(getActivity()), "my_task");
            }
            if (AppConfig.subjectModel.hasQuiz) {
                addSubview(scrollButtons.createButton(this), R.string.button_to_my_exercises, new QuizListActivity(getActivity()), "my_exercise");
            }
        }
        setSubviewHelperOffset(0);
    }
}
