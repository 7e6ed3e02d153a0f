/*
 * Bottom sheet listing task types in a RecyclerView, by default read, chat production, exam,
 * examination paper and book. onCreate sets the layout and calls initViews, which builds a
 * TaskTypeAdapter over a copy of the taskTypes array and adds an inset divider. A row tap sends
 * that row's type to the optional listener and dismisses. setTaskTypes may be called before or
 * after the dialog is created.
 */
package com.quanevan.tyty.qpinst.ui.task.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.widget.DefDividerItemDecoration;
import com.zhy.autolayout.c.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class SelectTaskTypeListDialog extends BottomSheetDialog implements View.OnClickListener{
    /**
     * Source of the rows when the dialog is created; replace it through setTaskTypes.
     */
    eTaskType[] taskTypes = new eTaskType[]{eTaskType.read, eTaskType.chatProduction, eTaskType.exam, eTaskType.examinationPaper, eTaskType.book};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_select_tasktype_list_dialog);

        BookItemViewUtil.adjustDialog(this);

        initViews();
    }

    public interface TaskTypeListener {
        void onTaskTypeSelect(eTaskType taskType);
    }

    public SelectTaskTypeListDialog(Context context) {
        super(context);
    }

    private RecyclerView typeList;
    private TaskTypeAdapter adapter;

    private TaskTypeListener listener;

    public void setListener(TaskTypeListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        findViewById(R.id.dialog_close_btn).setOnClickListener(this);
        typeList = findViewById(R.id.task_type_list);
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list backed by the
        // array.
        List<eTaskType> types = new ArrayList<>(Arrays.asList(taskTypes));
        DefDividerItemDecoration divider = new DefDividerItemDecoration(getContext(), i.a(R.color.ls_new_color_line), 1);
        // The divider is indented on the left side only.
        divider.setInsets(b_2.a(32),0, 0, 0);
        adapter = new TaskTypeAdapter(types);
        typeList.setLayoutManager(new LinearLayoutManager(getContext()));
        typeList.addItemDecoration(divider);
        typeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the type by position in the dialog's own adapter field, so it reflects
                // any list set through setTaskTypes.
                eTaskType type = SelectTaskTypeListDialog.this.adapter.getData().get(position);
                if (listener != null) listener.onTaskTypeSelect(type);
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_close_btn) {
            dismiss();
        }
    }

    /**
     * Before creation only the array is stored, and initViews picks it up later. After creation
     * the adapter exists, so its rows are replaced at once.
     */
    public void setTaskTypes(eTaskType[] types) {
        this.taskTypes = types;
        if (adapter != null) {
            List<eTaskType> taskTypes1 = new ArrayList<>(Arrays.asList(taskTypes));
            adapter.setNewData(taskTypes1);
        }
    }
}
