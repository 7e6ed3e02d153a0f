/*
 * Lets the user pick AI dialogue tasks for homework and returns the picks to the caller. start
 * passes a serializable listener creator in the intent and launches for a result. onCreate reads
 * it back to build a SelectAITaskCreateHomework, whose multipleChoice setting decides how
 * TaskListHelper lets tasks be checked. Submit hands the checked items to the homework object, and
 * only a true result fills the reply intent and finishes with RESULT_OK.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.bar.ActionBarFactory;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.select.media.SelectAITaskCreateHomework;
import com.quanevan.tyty.inst.ui.select.media.SelectMedia;

import java.util.Map;

import solid.ren.skinlibrary.b.i;

public class AiTaskSelectActivity extends ViewBaseActivity {

    private TaskListHelper taskList;
    private ColorFiltButton submitButton;

    private SelectAITaskCreateHomework homework;
    private iActivityListenerCreator<SelectAITaskCreateHomework> m_creator;

    public static void start(BaseActivity activity, iActivityListenerCreator<SelectMedia> listenerCreator, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, AiTaskSelectActivity.class);
        if (listenerCreator != null) {
            // onCreate uses this creator directly, so callers are expected to pass one.
            intent.putExtra("kActivityLisstenerCreator", listenerCreator);
        }
        activity.startForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(R.string.title_aiduilian, true));

        ActionBarFactory actionBarFactory = new ActionBarFactory();
        addActionBar(actionBarFactory);
        submitButton = actionBarFactory.addButton(i.c(R.string.button_w_cheng));

        // Read back under the same key it was stored with, and cast to the homework creator type.
        m_creator = (iActivityListenerCreator<SelectAITaskCreateHomework>) getActivity().getIntent().getSerializableExtra("kActivityLisstenerCreator");
        // The homework object, built from the host, supplies both the selection config and the
        // submit logic.
        homework = m_creator.create(getActivity().getHost());

        taskList = new TaskListHelper(this, homework.getConfig().multipleChoice);
        taskList.attachTo(getContentLayout());
        setContentBackground(R.color.ls_new_color_bg);

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        // Passes TaskListHelper's current checked map straight to the homework.
        Map e = taskList.checkedItems;
        homework.submit(e, this::onHomeworkResult);
    }

    private void onHomeworkResult(boolean result) {
        // A false result keeps the screen open so the selection can be changed.
        if (result) {
            Intent intent = new Intent();
            if (homework != null) {
                homework.fillResult(intent);
            }

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
