/*
 * Dialog that lets the user pick one of two genders and reports the choice through
 * GenderSelectCallback. onCreate sets the layout, looks up the views, then builds a
 * RadioButtonGroup keyed by the two button strings and preselects the gender passed in. Picking an
 * option stores it, reports it with a numeric value and closes the dialog. The corner cancel
 * button closes the dialog without a callback.
 */
package com.quanevan.tyty.qpinst.customView;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.customView.LayoutRadioButton.CustomLayoutRadioButton;
import com.quanevan.tyty.common.customView.LayoutRadioButton.RadioButtonGroup;
import com.quanevan.tyty.common.ui.BookItemViewUtil;

import solid.ren.skinlibrary.b.i;

public class SelectGenderDialog extends Dialog {
    private String gender = "";

    private CustomLayoutRadioButton boyRadio;

    private CustomLayoutRadioButton girlRadio;

    private ImageView cancelButton;

    private final SelectGenderDialog.GenderSelectCallback callback;

    public SelectGenderDialog(BaseActivity context, String gender, SelectGenderDialog.GenderSelectCallback listener) {
        super(context, R.style.DiscoverDialog);
        this.gender = gender;
        this.callback = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_gender_port);
        initViews();
        // Runs after initViews because the group and the cancel listener use the views that
        // initViews looks up.
        setupRadioGroup();
        BookItemViewUtil.initDialogWindow(this);
    }

    private void initViews() {
        boyRadio = (CustomLayoutRadioButton) findViewById(R.id.user_info_boy);
        girlRadio = (CustomLayoutRadioButton) findViewById(R.id.user_info_girl);
        cancelButton = (ImageView) findViewById(R.id.dialog_top_right_cancel_btn);
    }


    private void setupRadioGroup() {
        RadioButtonGroup<String> group = new RadioButtonGroup<>();
        group.addButton(boyRadio, i.c(R.string.button_nan));
        group.addButton(girlRadio, i.c(R.string.button_nv));
        group.select(gender);
        // The listener is attached after select, so the preselection is not reported to
        // onGenderSelected through it.
        group.setOnSelectListener((RadioButtonGroup.OnSelectListener<String>) key -> onGenderSelected(key));

        cancelButton.setOnClickListener(v -> onCancelClick(v));
    }

    private void onGenderSelected(String gender) {
        this.gender = gender;
        if (this.callback != null) {
            // The first button's string maps to 0 and any other key maps to 1.
            int gender_value = i.c(R.string.button_nan).equals(this.gender) ? 0 : 1;
            this.callback.selectGenderCallback(gender_value, this.gender);
        }
        // Dismisses even when no callback is set.
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public interface GenderSelectCallback {

        void selectGenderCallback(int paramInt, String pargender);
    }
}
