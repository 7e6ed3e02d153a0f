/*
 * Shows a scenario's title and brief and launches AiChatActivity in learning or practice mode.
 * Whether an AIChatParameter arrives in the intent decides the layout. Without it, plain buttons
 * start a session and close this screen on RESULT_OK. With it, a task panel shows progress, target
 * and best score, a lock on practice and a help dialog. All of these come from a TaskStats that is
 * rebuilt whenever a session returns an updated parameter.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.ai.model.eMatchRecordType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.common.model.bookview.AIChatParameter;
import com.quanevan.tyty.common.model.bookview.task.TaskStats;
import com.quanevan.tyty.common.tools.CommonTools;
import com.quanevan.tyty.common.ui.TextViewStyler;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class BriefIntroductionActivity extends BaseActivity {

    private String scenarioId;
    private String brief;
    private String title;
    private TextView briefText;
    private TextView titleText;
    private View btnContainer;
    private View taskBtnContainer;
    private AIChatParameter aiChatParameter;
    private TaskStats taskStats;
    private TextView countText;
    private ImageView lockIcon;
    private TextView taskStatsText;
    private View taskPracticeBtn;
    private TextView bestScoreText;
    private TextView targetScoreText;
    private ImageView helpBtn;

    /**
     * Plain scenario entry: there is no parameter extra, so the screen shows the plain buttons; it
     * is started with startActivity, so no result goes back to the caller.
     */
    public static void start(BaseActivity activity, String scenarioId, String brief, String title) {
        Intent intent = new Intent(activity, BriefIntroductionActivity.class);
        intent.putExtra("key_scenario_id", scenarioId);
        intent.putExtra("brief", brief);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }


    /**
     * Task entry: the parameter extra switches the screen to task mode.
     */
    public static void start(BaseActivity activity, String scenarioId, String brief, String title, AIChatParameter aiChatParameter) {
        Intent intent = new Intent(activity, BriefIntroductionActivity.class);
        intent.putExtra("key_scenario_id", scenarioId);
        intent.putExtra("brief", brief);
        intent.putExtra("title", title);
        intent.putExtra("ai_chat_parameter", aiChatParameter);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brief);
        scenarioId = getIntent().getStringExtra("key_scenario_id");
        brief = getIntent().getStringExtra("brief");
        title = getIntent().getStringExtra("title");
        aiChatParameter = (AIChatParameter) getIntent().getSerializableExtra("ai_chat_parameter");
        // taskStats stays null without a parameter; only the task branch of initViews and its
        // result callbacks read it.
        if (aiChatParameter != null) {
            taskStats = aiChatParameter.createPhotoshow();
        }
        initViews();
    }


    private void initViews() {
        briefText = (TextView) findView(R.id.tv_brief);
        titleText = (TextView) findView(R.id.toolbar_title);
        btnContainer = findView(R.id.btn_container);
        taskBtnContainer = findView(R.id.task_btn_container);
        titleText.setText(title);
        TextViewStyler.apply(new TextView[]{titleText});
        View taskInfo = findView(R.id.task_info);
        if (aiChatParameter != null) {
            taskInfo.setVisibility(View.VISIBLE);
            btnContainer.setVisibility(View.GONE);
            taskBtnContainer.setVisibility(View.VISIBLE);
            taskPracticeBtn = findView(R.id.btn_task_practice_mode);
            countText = (TextView) findView(R.id.tv_count);
            lockIcon = (ImageView) findView(R.id.lock_iv);
            helpBtn = (ImageView) findView(R.id.help_btn);
            helpBtn.setOnClickListener(view -> {
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setTitleText(i.c(R.string.title_zyt));
                // With a required session count, the help text includes both that count and the
                // target score; otherwise it includes only the target.
                if (taskStats.getRequiredCount() > 0) {
                    dialog.setMessage(String.format(i.c(R.string.description_ai_task_help), taskStats.getRequiredCount(), taskStats.getTargetScore()));
                } else {
                    String count = i.c(R.string.description_ai_task_help_not_count);
                    dialog.setMessage(String.format(count, taskStats.getTargetScore()));
                }
                dialog.setConfirmButton(i.c(R.string.button_zdl), view1 -> dialog.dismiss());
                dialog.show();
            });
            helpBtn.setVisibility(View.VISIBLE);
            // While the saved flag is set, the help dialog opens by itself; the flag is cleared
            // and saved right after the simulated click, so this happens once.
            if (AppConfig.AppState.showAiTip) {
                helpBtn.performClick();
                AppConfig.AppState.showAiTip = false;
                AppConfig.AppState.save();
            }

            bestScoreText = (TextView) findView(R.id.best_score_tv);
            targetScoreText = (TextView) findView(R.id.target_score_tv);
            taskStatsText = (TextView) findView(R.id.task_stats_tv);
            // The views above must be looked up before this, since refreshTaskStats writes to
            // them.
            refreshTaskStats();
            findView(R.id.btn_task_learning_mode).setOnClickListener(this::startTaskLearning);
            taskPracticeBtn.setOnClickListener(this::startTaskPractice);
        } else {
            taskInfo.setVisibility(View.GONE);
            btnContainer.setVisibility(View.VISIBLE);
            taskBtnContainer.setVisibility(View.GONE);
            findView(R.id.btn_learning_mode).setOnClickListener(this::startLearning);
            findView(R.id.btn_practice_mode).setOnClickListener(this::startPractice);
        }
        findView(R.id.user_regist_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        briefText.setText(brief);
    }

    private void startTaskLearning(View view) {
        // Task sessions receive the parameter and send back an updated one, which
        // onTaskParamUpdated handles.
        AiChatActivity.start(getActivity(), scenarioId, eMatchRecordType.LearningModel, aiChatParameter, this::onTaskParamUpdated);
    }

    private void onTaskParamUpdated(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The result intent carries the updated parameter; rebuilding the stats from it
            // refreshes the finished count and best score, which can unlock practice.
            aiChatParameter = CommonTools.readFromIntent(data, AIChatParameter.class);
            taskStats = aiChatParameter.createPhotoshow();
            refreshTaskStats();
        }
    }

    private void startTaskPractice(View view) {
        // Same result handling as onTaskParamUpdated, written inline.
        AiChatActivity.start(getActivity(), scenarioId, eMatchRecordType.PracticeMode, aiChatParameter, new ActivityResults.ResultCallback() {
            @Override
            public void onActivityForResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    aiChatParameter = CommonTools.readFromIntent(data, AIChatParameter.class);
                    taskStats = aiChatParameter.createPhotoshow();
                    refreshTaskStats();
                }
            }
        });
    }


    private void startLearning(View v) {
        // In plain mode a session that ends with RESULT_OK closes this screen too; any other
        // result returns here.
        AiChatActivity.start(getActivity(), scenarioId, eMatchRecordType.LearningModel, this::finishOnOk);
    }

    private void finishOnOk(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    private void startPractice(View v) {
        AiChatActivity.start(getActivity(), scenarioId, eMatchRecordType.PracticeMode, new ActivityResults.ResultCallback() {
            @Override
            public void onActivityForResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
            }
        });
    }

    private void refreshTaskStats() {
        // A required count of 0 hides the counter; 2 finished out of 5 required shows "2/5".
        if (taskStats.getRequiredCount() > 0) {
            countText.setText(String.format("%s/%s", taskStats.getFinishedCount(), taskStats.getRequiredCount()));
            countText.setVisibility(View.VISIBLE);

        } else {
            countText.setVisibility(View.GONE);
        }
        // Locked while finished is below required: 2 of 5 locks practice and 5 of 5 unlocks it;
        // with 0 required, a non-negative finished count never locks.
        lockIcon.setVisibility(isTaskLocked() ? View.VISIBLE : View.GONE);
        taskPracticeBtn.setEnabled(!isTaskLocked());
        int best = taskStats.getBestScore();
        // A negative best score shows the default description string instead of a number.
        bestScoreText.setText(best < 0 ? i.c(R.string.description_live_default) : String.valueOf(best));
        targetScoreText.setText(String.valueOf(taskStats.getTargetScore()));
        // The overdue label shows only when the stats report the task as overdue.
        taskStatsText.setVisibility(taskStats.isOverdue() ? View.VISIBLE : View.GONE);

    }

    private boolean isTaskLocked() {
        return taskStats.getFinishedCount() < taskStats.getRequiredCount();
    }
}
