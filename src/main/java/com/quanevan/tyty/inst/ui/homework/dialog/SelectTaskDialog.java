/*
 * Builds its list from model.getTaskTypes(), one row per type in that order, so a row position is
 * also an index into that list. Single mode shows plain rows and hands the tapped type to
 * presenter.selectTask. Otherwise rows get checkboxes and a confirm button, and onConfirm gathers
 * every checked position into presenter.selectTasks. Both paths turn a type into a new
 * STaskSetting through toTask and close the dialog before notifying the presenter.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.STaskSetting;
import com.quanevan.tyty.common.customView.CloseableDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.PlanTaskModel;
import com.quanevan.tyty.inst.ui.homework.workcell.presenter.WorkcellPresenter;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Lists the task types the plan allows. In single mode a tap picks one task; otherwise the checked
 * types are confirmed together. The picked tasks go to the WorkcellPresenter.
 */
public class SelectTaskDialog extends CloseableDialog {
    private final PlanTaskModel model;
    private final WorkcellPresenter presenter;
    private final boolean single;
    private ListView listView;

    public SelectTaskDialog(BaseActivity activity, PlanTaskModel model, WorkcellPresenter presenter, boolean single) {
        super(activity);
        this.model = model;
        this.presenter = presenter;
        this.single = single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getContext());
        List<String> names = new ArrayList<>();
        for (eTaskType type : model.getTaskTypes()) {
            names.add(eTaskType.getTypeName(type));
        }
        // The layout must match the choice mode, since the multiple-choice layout draws the
        // checkboxes that CHOICE_MODE_MULTIPLE toggles.
        listView.setAdapter(new ArrayAdapter<>(getContext(), single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(listView);
        if (single) {
            listView.setOnItemClickListener((parent, view, position, id) -> {
                closeDialog();
                // getTaskTypes is read again at tap time, so it must still hold the same types in
                // the same order as when the rows were built.
                presenter.selectTask(toTask(model.getTaskTypes().get(position)));
            });
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            Button confirm = new Button(getContext());
            confirm.setId(R.id.btn_confirm);
            confirm.setText(i.c(R.string.button_q_ding));
            confirm.setOnClickListener(v -> onConfirm());
            root.addView(confirm);
        }
        setContentView(root);
    }

    private void onConfirm() {
        List<STaskSetting> tasks = new ArrayList<>();
        // Checked tasks keep list order: with rows 0 and 2 checked, the presenter gets those two
        // types in that order.
        for (int p = 0; p < model.getTaskTypes().size(); p++) {
            if (listView.isItemChecked(p)) {
                tasks.add(toTask(model.getTaskTypes().get(p)));
            }
        }
        // Nothing checked: the dialog stays open.
        if (tasks.isEmpty()) {
            return;
        }
        closeDialog();
        presenter.selectTasks(tasks);
    }

    private static STaskSetting toTask(eTaskType type) {
        // Each pick makes a new setting, titled with the type's display name and enabled.
        STaskSetting task = new STaskSetting();
        task.taskType = type;
        task.title = eTaskType.getTypeName(type);
        task.enabled = true;
        return task;
    }

    public ListView getListView() {
        return listView;
    }
}
