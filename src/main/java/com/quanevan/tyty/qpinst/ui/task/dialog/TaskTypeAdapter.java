/*
 * Binds a list of eTaskType values to rows of the item_task_type layout, each row showing the
 * type's display name. convert delegates to bindTypeName, which subclasses can override to change
 * how a row is filled.
 */
package com.quanevan.tyty.qpinst.ui.task.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class TaskTypeAdapter extends BaseQuickAdapter<eTaskType, BaseViewHolder> {


    public TaskTypeAdapter(List<eTaskType> data) {
        super(R.layout.item_task_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, eTaskType item) {
        bindTypeName(helper, item);
    }

    protected void bindTypeName(BaseViewHolder helper, eTaskType item) {
        helper.setText(R.id.task_type_tv, eTaskType.getTypeName(item));
    }
}
