/*
 * Lists a student's homework elements one row per SElement, showing the task title, the task-type
 * name, the element's own title and a status coloured by StatusColorUtils. convert sends each row
 * to bindItem, which fills the views and attaches two click handlers that report through an
 * optional ItemActionListener. Tapping the row opens detail for a done task and asks for a
 * reminder otherwise. The operation view opens detail only for task types that isTaskTypeSupported
 * accepts, and that check shows a toast when it refuses.
 */
package com.quanevan.tyty.inst.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.StatusColorUtils;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class CheckHomeworkInStudentAdapter extends BaseQuickAdapter<SElement, BaseViewHolder> {

    /**
     * Stays null until setListener is called, and while it is null both click handlers do nothing.
     */
    private ItemActionListener listener;

    /**
     * These fields are overwritten on every bind, so they point at the views of the most recently
     * bound row, not at any particular row.
     */
    private View container;
    private TextView titleView;
    private TextView taskTypeView;
    private TextView belongView;
    private TextView statusView;
    private TextView operationView;

    public CheckHomeworkInStudentAdapter(List<SElement> data) {
        super(R.layout.item_check_homework_student_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SElement item) {
        bindItem(helper, item);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setElements(List<SElement> elements) {
        this.replaceData(elements);
    }

    protected void bindItem(BaseViewHolder holder, SElement element) {
        container = holder.b(R.id.container);

        titleView = holder.b(R.id.tv_title);
        titleView.setText(element.task.title);

        taskTypeView = holder.b(R.id.tv_task_type_tag);
        taskTypeView.setText(eTaskType.getTypeName(element.task.taskType));

        belongView = holder.b(R.id.tv_belong);
        belongView.setText(element.title);

        statusView = holder.b(R.id.tv_task_status);
        // getStatusText yields only two strings, so the same text drives the label, its colour and
        // the operation text below.
        String status = getStatusText(element);
        statusView.setText(status);

        statusView.setTextColor(StatusColorUtils.getStatusColor(status));

        operationView = holder.b(R.id.tv_operation);
        // hideOperation sets the view to GONE for every element, and only then are its text and
        // click listener set.
        hideOperation(operationView, element);
        setOperationText(operationView, status);

        // The lambdas capture this row's element, so a click reports the item that was bound here
        // even though the view fields above are shared.
        operationView.setOnClickListener(v -> onOperationClick(element, v));

        container.setOnClickListener(v -> onItemClick(element, v));
    }

    private void onOperationClick(SElement element, View v) {
        if (this.isTaskTypeSupported(element.task.taskType)) {
            if (listener != null) {
                listener.onOpenDetail(element);
            }
        }
    }

    private void onItemClick(SElement element, View v) {
        // Only eTaskStatus.done opens detail. Every other status, including null, goes to
        // onRemind.
        if (element.taskStatus == eTaskStatus.done) {
            if (listener != null) {
                listener.onOpenDetail(element);
            }
        } else if (listener != null) {
            listener.onRemind(element);
        }
    }

    /**
     * A done task maps to the description_ywc string and every other status maps to
     * description_wtj.
     */
    private String getStatusText(SElement element) {
        if (element.taskStatus == eTaskStatus.done) {
            return i.c(R.string.description_ywc);
        } else {
            return i.c(R.string.description_wtj);
        }
    }

    private void hideOperation(TextView operationView, SElement element) {
        operationView.setVisibility(View.GONE);
    }

    private void setOperationText(TextView operationView, String status) {
        String op = "";
        // Statuses are compared as the strings i.c returns, the same values getStatusText
        // produces. So a done task gets the button_c_kan text followed by >>, and an unfinished
        // one gets a bare -.
        if (status.equals(i.c(R.string.description_djc))) {
            op = i.c(R.string.button_j_cha);
        } else if (status.equals(i.c(R.string.description_dcz))) {
            op = i.c(R.string.button_c_kan);
        } else if (status.equals(i.c(R.string.description_ydp))) {
            op = i.c(R.string.button_c_kan);
        } else if (status.equals(i.c(R.string.description_yjc)) || status.equals(i.c(R.string.description_ywc))) {
            op = i.c(R.string.button_c_kan);
        } else if (status.equals(i.c(R.string.description_wtj))) {
            // The early return skips the >> suffix that every other branch gets. A status that
            // matches no branch shows just >>.
            operationView.setText("-");
            return;
        }
        operationView.setText(op + ">>");
    }

    public interface ItemActionListener {
        void onOpenDetail(SElement element);

        void onRemind(SElement element);
    }

    /**
     * The result depends on AppConfig.isTaskTypeLimited(). With limiting on, only the six listed
     * types pass, chatProduction among them, and any other type shows a not-supported toast. With
     * limiting off, every type passes except chatProduction, which shows its own toast. So
     * chatProduction is accepted when limited but refused when not.
     */
    private boolean isTaskTypeSupported(eTaskType taskType) {
        if (AppConfig.isTaskTypeLimited()) {
            if (taskType == eTaskType.read || taskType == eTaskType.chatProduction || taskType == eTaskType.exam
                    || taskType == eTaskType.examinationPaper || taskType == eTaskType.custom || taskType == eTaskType.video)
                return true;
            else {
                // The toast uses the application context from the adapter's mContext rather than
                // the row view.
                ToastUtils.show(this.mContext.getApplicationContext(), R.string.message_tst_not_support_this_type_coming_soon);
                return false;
            }
        }
        if (taskType == eTaskType.chatProduction) {
            ToastUtils.show(this.mContext.getApplicationContext(), R.string.message_tst_qysjbck);
            return false;
        }
        return true;
    }

}
