/*
 * Bottom sheet offering two assignment options, plain assignment and assignment to a model,
 * reported as 0 or 1 through the optional listener. onCreate sets the layout and click handlers.
 * onClick maps the tapped icon or label to its option, notifies the listener, then dismisses.
 */
package com.quanevan.tyty.qpinst.ui.task.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;

public class SelectAssignTaskDialog extends BottomSheetDialog implements View.OnClickListener {

    public interface AssignTaskListener {
        /**
         * Receives 0 for the plain assignment option and 1 for the assign-to-model option.
         */
        void onAssignTargetSelect(int taskType);
    }
    public SelectAssignTaskDialog(Context context) {
        super(context);
    }
    private AssignTaskListener listener;

    public void setListener(AssignTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_select_task_dialog);

        BookItemViewUtil.adjustDialog(this);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.dialog_close_btn).setOnClickListener(this);
        findViewById(R.id.iv_task_assign).setOnClickListener(this);
        findViewById(R.id.tv_task_assign).setOnClickListener(this);
        findViewById(R.id.iv_task_assign_to_model).setOnClickListener(this);
        findViewById(R.id.tv_task_assign_to_model).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any tap on an option closes the sheet, whether or not a listener was set.
        int id = v.getId();
        if (id == R.id.dialog_close_btn) {
            dismiss();
        } else if (id == R.id.iv_task_assign || id == R.id.tv_task_assign) {
            if (listener != null) listener.onAssignTargetSelect(0);
            dismiss();
        } else if (id == R.id.iv_task_assign_to_model || id == R.id.tv_task_assign_to_model) {
            if (listener != null) listener.onAssignTargetSelect(1);
            dismiss();
        }
    }
}
