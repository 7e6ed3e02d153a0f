/*
 * Edits a work cell's remark, with InputLengthWatcher limiting it to 100 and keeping a live count.
 * It hands the text, or a cancel, to a WorkcellEditListener. A description given through
 * setDescription before onCreate is kept in a field and written into the input once the input
 * exists; after that it goes straight to the input.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.CustomDialog;
import com.quanevan.tyty.common.customView.InputLengthWatcher;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.workcell.editor.WorkcellEditListener;

/**
 * @apiNote 填写作业描述
 */
public class ModifyDescDialog extends CustomDialog {


    private EditText descInput;

    private String description;
    private WorkcellEditListener listener;

    public ModifyDescDialog(BaseActivity context) {
        super(context);
    }

    public void setListener(WorkcellEditListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(PortChooser.choose(R.layout.dialog_modify_workcell_desc, R.layout.dialog_modify_workcell_desc_port));
        setTitleText(solid.ren.skinlibrary.b.i.c(R.string.title_bjbz));
        setCloseVisible(false);
        descInput = findView(R.id.modify_desc_et);
        descInput.setHint(solid.ren.skinlibrary.b.i.c(R.string.description_qsrbzxxcxxjgly));
        TextView countTextView = findView(R.id.modify_desc_num_tv);
        // Limit of 100, with the counter redrawn through updateCounter.
        InputLengthWatcher.with(descInput).limit(100, (max, count) -> updateCounter(countTextView, max, count));
        // Set after the length watcher is attached, so the watcher is already in place for the
        // preset text.
        descInput.setText(description);
        setNegativeButton(solid.ren.skinlibrary.b.i.c(R.string.button_q_xiao), this::onCancelClick);
        setPositiveButton(solid.ren.skinlibrary.b.i.c(R.string.button_q_ding), this::onConfirmClick);

    }

    private static void updateCounter(TextView countTextView, int max, int count) {
        // For example, a count of 12 with a max of 100 shows 12/100.
        countTextView.setText(String.format("%d/%d", count, max));
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Nothing is sent when no listener is set; the text is passed unchanged, possibly empty.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            String descStr = HashUtil.getText(descInput);
            listener.onConfirm(descStr);
        }
    }

    public void setDescription(String description) {
        if (descInput == null) {
            this.description = description;
        } else {
            descInput.setText(description);
        }
    }
}
