/*
 * Bottom bar for a department picker: a text summary of the chosen departments and a confirm
 * button showing their count. setData rebuilds both from the list. Taps on either view are passed
 * to a DepartmentBottomListener, but only if one is set. Every constructor chains to the
 * three-argument one, which inflates the layout before looking up its views.
 */
package com.quanevan.tyty.qpinst.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quanevan.service.social.model.department.Department;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 编辑部门布局
 */
public class SelectedDepartmentBottomView extends AutoLinearLayout {

    private ColorFiltButton confirmButton;
    private TextView countText;

    private DepartmentBottomListener listener;

    public SelectedDepartmentBottomView(Context context) {
        this(context, null);
    }

    public SelectedDepartmentBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedDepartmentBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_selected_department, this);

        confirmButton = (ColorFiltButton) findViewById(R.id.btn_confirm);
        countText = (TextView) findViewById(R.id.department_count);

        countText.setOnClickListener(v -> onCountClick(v));

        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }


    private void onCountClick(View v) {
        if (listener != null) {
            listener.onCountClick();
        }
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirmClick();
        }
    }


    /**
     * selectedItems must not be null; an empty list gives empty summary text and a button reading
     * 确定·0.
     */
    public void setData(List<Department> selectedItems) {
        setDepartmentsToView(selectedItems);
        confirmButton.setText("确定·" + selectedItems.size());
    }

    /**
     * Joins at most getShowMaxCount() names with 、 and drops the trailing separator; past that
     * limit it appends the total. For example, five departments A to E give A、B、C followed by
     * 等5个部门, while two give A、B.
     */
    private void setDepartmentsToView(List<Department> selectedItems) {
        StringBuffer sb = new StringBuffer();
        if (selectedItems.size() > 0) {
            int count = 0;
            for (Department department : selectedItems) {
                sb.append(department.name);
                sb.append("、");
                count++;
                if (count == getShowMaxCount()) {
                    break;
                }
            }
            sb.deleteCharAt(sb.length() - 1);
        }

        String showStr = selectedItems.size() > getShowMaxCount() ? sb.toString() + "等" + selectedItems.size() + "个部门" : sb.toString();
        countText.setText(showStr);
    }


    public void setOnBottomViewClickListener(DepartmentBottomListener listener) {
        this.listener = listener;
    }

    public DepartmentBottomListener getListener() {
        return listener;
    }

    /**
     * Limit on how many names are listed before the summary adds a total.
     */
    private int getShowMaxCount() {
        return 3;
    }

    public interface DepartmentBottomListener {
        void onCountClick();

        void onConfirmClick();
    }
}
