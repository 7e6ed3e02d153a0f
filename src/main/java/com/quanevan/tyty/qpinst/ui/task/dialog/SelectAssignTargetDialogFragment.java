/*
 * Bottom sheet that asks the user to assign to a group or to a member and reports the choice as an
 * integer. onCreate inflates the layout, adjusts the dialog and wires the close button plus each
 * choice's icon and label to onClick. onClick forwards the choice to the optional listener and
 * then dismisses.
 */
package com.quanevan.tyty.qpinst.ui.task.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;

public class SelectAssignTargetDialogFragment extends BottomSheetDialog implements View.OnClickListener{

    public interface AssignTargetListener {
        void onAssignTargetSelect(int targetId);
    }
    private AssignTargetListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_select_target_dialog);

        BookItemViewUtil.adjustDialog(this);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.dialog_close_btn).setOnClickListener(this);
        findViewById(R.id.iv_group).setOnClickListener(this);
        findViewById(R.id.tv_group).setOnClickListener(this);
        findViewById(R.id.iv_member).setOnClickListener(this);
        findViewById(R.id.tv_member).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The icon and label of each choice share one branch: group sends 0 and member sends 1.
        // The sheet closes even when no listener is set.
        int id = v.getId();
        if (id == R.id.dialog_close_btn) {
            dismiss();
        } else if (id == R.id.iv_group || id == R.id.tv_group) {
            if (listener != null) listener.onAssignTargetSelect(0);
            dismiss();
        } else if (id == R.id.iv_member || id == R.id.tv_member) {
            if (listener != null) listener.onAssignTargetSelect(1);
            dismiss();
        }
    }

    public SelectAssignTargetDialogFragment(android.content.Context context) {
        super(context);
    }

    /**
     * The listener is read at click time, so it may be set before or after the dialog is shown.
     */
    public void setListener(AssignTargetListener listener) {
        this.listener = listener;
    }
}
