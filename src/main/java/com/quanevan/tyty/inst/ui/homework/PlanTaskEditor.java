/*
 * Builds two text fields in code, filled from the workcell, and turns a save into an activity
 * result. attach must run before save, because save reads the fields that attach creates.
 * saveButton must be assigned before attach for it to get its click handler. The model is only
 * held and handed back to the caller.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.social.model.SWorkcellArgu;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;

/**
 * Edits the title and description of a plan template. Save hands the edited workcell back to the
 * caller as the result (extra "workcell"); back leaves it unchanged.
 */
public class PlanTaskEditor {
    /**
     * Public so the host can pass in its button; it is wired only if set before attach runs.
     */
    public ColorFiltButton saveButton;
    private final PlanTaskModel model;
    private final BaseActivity activity;
    private final SWorkcellArgu workcell;
    private EditText titleEdit;
    private EditText descEdit;

    public PlanTaskEditor(PlanTaskModel model, BaseActivity activity, SWorkcellArgu workcell) {
        this.model = model;
        this.activity = activity;
        // A null workcell is replaced by a new empty one, so save always has an object to fill.
        this.workcell = workcell != null ? workcell : new SWorkcellArgu();
    }

    public void attach(ViewGroup container) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleEdit = new EditText(activity);
        // The ids let Android save and restore the typed text when the activity is recreated.
        titleEdit.setId(R.id.card_title_edit);
        titleEdit.setText(workcell.title);
        descEdit = new EditText(activity);
        descEdit.setId(R.id.card_explain_edit);
        descEdit.setText(workcell.desc);
        layout.addView(titleEdit);
        layout.addView(descEdit);
        container.addView(layout);
        if (saveButton != null) {
            saveButton.setOnClickListener(v -> save());
        }
    }

    public void save() {
        String title = titleEdit.getText().toString().trim();
        // A title of only spaces trims to empty and blocks the save with a toast; the description
        // may be empty and is kept untrimmed.
        if (title.isEmpty()) {
            ToastUtils.showToast(activity, R.string.message_tst_input_name);
            return;
        }
        workcell.title = title;
        workcell.desc = descEdit.getText().toString();
        // Set on every save, even when the title text did not change.
        workcell.hasModifyTitle = true;
        Intent data = new Intent();
        data.putExtra("workcell", workcell);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public void handleBack() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public PlanTaskModel getModel() {
        return model;
    }
}
