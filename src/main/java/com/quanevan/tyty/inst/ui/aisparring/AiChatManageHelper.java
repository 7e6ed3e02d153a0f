/*
 * Builds a scrolling column with two fixed buttons above a row list that fills once the scenario
 * request answers. The view is returned before the server replies, so the page first shows only
 * the buttons. Tapping a scenario row opens BriefIntroductionActivity with that scenario's id,
 * brief and title. The assign button opens AiTaskSelectActivity with a HomeworkCreator, so the
 * chosen tasks go into a new homework.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.ai.AiService;
import com.quanevan.service.ai.model.AIScenario;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.SelectAITaskCreateHomework;
import com.quanevan.tyty.inst.ui.select.media.SelectMedia;

import solid.ren.skinlibrary.b.i;

/**
 * Content of the AI sparring page: a button to the dialogue history and the scenarios from the
 * server; a scenario opens its introduction. The assign button picks scenarios as AI tasks for a homework.
 */
public class AiChatManageHelper extends BaseSubview {
    /**
     * Filled by addScenario from the server callback and created in createView, so addScenario
     * relies on createView having run first.
     */
    private LinearLayout scenarioList;

    public AiChatManageHelper(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        ScrollView scroll = new ScrollView(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button history = new Button(getActivity());
        history.setText(i.c(R.string.title_dialogue_history));
        history.setOnClickListener(v -> SparringHistoryListActivity.start(getActivity()));
        layout.addView(history);
        Button assign = new Button(getActivity());
        assign.setText(i.c(R.string.button_bzzy));
        // A new HomeworkCreator is made on every tap; the result callback ignores the result code
        // and data.
        assign.setOnClickListener(v -> AiTaskSelectActivity.start(getActivity(), new HomeworkCreator(), (resultCode, data) -> { }));
        layout.addView(assign);
        scenarioList = new LinearLayout(getActivity());
        scenarioList.setOrientation(LinearLayout.VERTICAL);
        layout.addView(scenarioList);
        scroll.addView(layout);
        // A failed or missing response, or a null scenario list, adds no rows and shows no error.
        // Each createView call asks the server again and appends to the fresh list.
        AiService.instance.getScenarios((response, e) -> {
            if (response != null && response.isSuccess() && response.scenarios != null) {
                for (AIScenario scenario : response.scenarios) {
                    addScenario(scenario);
                }
            }
        });
        return scroll;
    }

    private void addScenario(AIScenario scenario) {
        TextView row = new TextView(getActivity());
        row.setText(scenario.title);
        row.setPadding(24, 24, 24, 24);
        // The listener captures this scenario, so each row opens its own introduction and not the
        // last one added.
        row.setOnClickListener(v -> BriefIntroductionActivity.start(getActivity(), scenario.scenarioId, scenario.brief, scenario.title));
        scenarioList.addView(row);
    }

    /** Leaving the page: the subview is let go. */
    public void onExit() {
        destroy();
    }

    /** Makes the homework the task picker submits to. */
    private static class HomeworkCreator implements iActivityListenerCreator<SelectMedia> {
        @Override
        public SelectMedia create(BaseActivity activity) {
            return new SelectAITaskCreateHomework();
        }
    }
}
