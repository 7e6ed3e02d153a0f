/*
 * Lists the server's scenarios as check boxes and keeps checkedItems in step with what is ticked.
 * Entries are keyed by scenarioId in the order they were checked. Rows appear only after the
 * scenario request answers, so checkedItems stays empty until the user ticks something.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.ai.AiService;
import com.quanevan.service.ai.model.AIScenario;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The AI sparring tasks (scenarios from the server) as check rows. checkedItems holds the checked
 * scenarios by scenarioId; in single choice, checking a row unchecks the others.
 */
public class TaskListHelper extends BaseSubview {

    /**
     * Public and mutable. Rows with the same scenarioId share one entry, so unticking either of
     * them removes it.
     */
    public final Map<String, AIScenario> checkedItems = new LinkedHashMap<>();
    private final boolean multipleChoice;
    private LinearLayout rows;

    public TaskListHelper(BaseActivity activity, boolean multipleChoice) {
        super(activity);
        this.multipleChoice = multipleChoice;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        ScrollView scroll = new ScrollView(getActivity());
        rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        AiService.instance.getScenarios((response, e) -> {
            if (response != null && response.isSuccess() && response.scenarios != null) {
                for (AIScenario scenario : response.scenarios) {
                    addRow(scenario);
                }
            }
        });
        return scroll;
    }

    private void addRow(AIScenario scenario) {
        CheckBox row = new CheckBox(getActivity());
        row.setText(scenario.title);
        row.setOnCheckedChangeListener((button, checked) -> {
            if (!checked) {
                checkedItems.remove(scenario.scenarioId);
                return;
            }
            if (!multipleChoice) {
                checkedItems.clear();
                // Example with rows A, B and C, A ticked: ticking B clears the map, and unticking
                // A fires A's listener, which removes nothing. C does not change, so its listener
                // does not fire. B is then put, leaving only B. Putting after the loop keeps B in
                // the map. Every child is a CheckBox, so the cast holds.
                for (int n = 0; n < rows.getChildCount(); n++) {
                    if (rows.getChildAt(n) != button) {
                        ((CheckBox) rows.getChildAt(n)).setChecked(false);
                    }
                }
            }
            checkedItems.put(scenario.scenarioId, scenario);
        });
        rows.addView(row);
    }
}
