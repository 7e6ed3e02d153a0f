/*
 * Multi-type adapter for a mixed list of selected users and departments. It picks the user or
 * department cell layout from each entry's item type. Each row binds its cell and then passes the
 * cell's action view id to the holder.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.adapter.cell.DepartmentCell;
import com.quanevan.tyty.qpinst.ui.adapter.cell.UserCell;
import com.quanevan.tyty.qpinst.ui.organizationSchema.model.OrganizationSchemaEntry;
import com.quanevan.tyty.qpinst.ui.organizationSchema.model.eOrganizationSchemaType;

import java.util.List;

public class SelectOrganizationAdapter extends BaseMultiItemQuickAdapter<OrganizationSchemaEntry, BaseViewHolder> {

    /**
     * Registers one layout per entry type: user entries use the user cell layout, and department
     * entries use the department cell layout.
     */
    public SelectOrganizationAdapter(Context mContext, List<OrganizationSchemaEntry> data) {
        super(data);
        this.mContext = mContext;
        addItemType(eOrganizationSchemaType.User.getItemType(), R.layout.list_cell_user_other);
        addItemType(eOrganizationSchemaType.Department.getItemType(), R.layout.list_cell_department);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationSchemaEntry item) {
        bindItem(helper, item);
    }

    /**
     * Any entry that is not a department is bound as a user through departmentUser.user, so such
     * an entry must carry one. Department rows show their action only when canCancelSelect is set,
     * and INVISIBLE keeps its space.
     */
    protected void bindItem(BaseViewHolder helper, OrganizationSchemaEntry item) {
        if (!item.isDepartment()) {
            UserCell userCell = UserCell.fromHolder(helper);
            userCell.bind(helper.getAdapterPosition(), item.departmentUser.user, false);
            userCell.bindAction(item.departmentUser.user);
            helper.a(userCell.actionView.getId());
        } else {
            DepartmentCell departmentCell = DepartmentCell.fromHolder(helper);
            departmentCell.bind(helper.getAdapterPosition(), item.department, false);
            departmentCell.actionView.setVisibility(item.department.canCancelSelect ? View.VISIBLE : View.INVISIBLE);
            helper.a(departmentCell.actionView.getId());
        }
    }

}
