/*
 * Bottom sheet with a fixed set of task types (reading, AI chat production, exam and examination
 * paper), each reachable by its icon or its label. onCreate inflates the layout and wires the
 * clicks. onClick maps the tapped view to an eTaskType, passes it to the optional listener and
 * dismisses. The AI row is hidden when the build flavor hides AI tasks or the app config has them
 * turned off.
 */
package com.quanevan.tyty.qpinst.ui.task.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanevan.AppFlavor;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;

public class SelectTaskTypeDialog extends BottomSheetDialog implements View.OnClickListener{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_select_tasktype_dialog);

        BookItemViewUtil.adjustDialog(this);

        initViews();
    }

    /**
     * Declared with SelectTaskTypeListDialog's listener type, so one callback implementation
     * serves both dialogs.
     */
    private SelectTaskTypeListDialog.TaskTypeListener listener;

    private void initViews() {
        findViewById(R.id.dialog_close_btn).setOnClickListener(this);
        findViewById(R.id.iv_read).setOnClickListener(this);
        findViewById(R.id.tv_read).setOnClickListener(this);
        findViewById(R.id.iv_aidl).setOnClickListener(this);
        findViewById(R.id.tv_aidl).setOnClickListener(this);
		findViewById(R.id.iv_exam).setOnClickListener(this);
        findViewById(R.id.tv_exam).setOnClickListener(this);
		findViewById(R.id.iv_examination_paper).setOnClickListener(this);
        findViewById(R.id.tv_examination_paper).setOnClickListener(this);

        // Hiding the whole row removes both its icon and its label. Their click handlers stay
        // attached, but a view that is gone receives no taps.
        if (AppFlavor.isAiTaskHidden() || !AppConfig.isAiTaskEnabled()){
            findViewById(R.id.aidl_ll).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Each type has two triggering views and one branch, and the sheet closes after every
        // choice, even without a listener.
        int id = v.getId();

        if (id == R.id.dialog_close_btn) {
            dismiss();
        } else if (id == R.id.iv_read || id == R.id.tv_read) {
            if (listener != null) {
                listener.onTaskTypeSelect(eTaskType.read);
            }
            dismiss();
        } else if (id == R.id.iv_aidl || id == R.id.tv_aidl) {
            if (listener != null) {
                listener.onTaskTypeSelect(eTaskType.chatProduction);
            }
            dismiss();
        } else if (id == R.id.iv_exam || id == R.id.tv_exam) {
			if (listener != null) {
                listener.onTaskTypeSelect(eTaskType.exam);
            }
            dismiss();
        } else if (id == R.id.iv_examination_paper || id == R.id.tv_examination_paper) {
			if (listener != null) {
                listener.onTaskTypeSelect(eTaskType.examinationPaper);
            }
            dismiss();
        }
    }

    public SelectTaskTypeDialog(android.content.Context context) {
        super(context);
    }

    public void setListener(SelectTaskTypeListDialog.TaskTypeListener listener) {
        this.listener = listener;
    }
}
