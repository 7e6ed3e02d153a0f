package com.quanevan.tyty.qpinst.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.tyty.inst.R;

/**
 * A department row (list_cell_department): name, member count and the action (remove) button.
 * The cell is kept in the row's tag.
 */
public class DepartmentCell {
    public final TextView nameView;
    public final TextView descView;
    public final View actionView;

    private DepartmentCell(View view) {
        nameView = view.findViewById(R.id.cell_name);
        descView = view.findViewById(R.id.cell_desc);
        actionView = view.findViewById(R.id.cell_action);
        view.setTag(this);
    }

    public static View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_cell_department, parent, false);
        new DepartmentCell(view);
        return view;
    }

    public static DepartmentCell fromHolder(BaseViewHolder holder) {
        Object tag = holder.itemView.getTag();
        return tag instanceof DepartmentCell ? (DepartmentCell) tag : new DepartmentCell(holder.itemView);
    }

    public void bind(int position, Department department, boolean selected) {
        nameView.setText(department.name);
        descView.setText(String.valueOf(department.getUserCount()));
    }
}
