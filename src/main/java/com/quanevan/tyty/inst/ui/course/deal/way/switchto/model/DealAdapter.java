/*
 * Multi-type list adapter for switch-course items: convert casts each item to SwitchCourseItem and
 * passes it to bindHolder, which reads the item type, or leaves it null for a null item, without
 * setting any view.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.switchto.model;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class DealAdapter extends BaseMultiItemQuickAdapter {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindHolder(helper, (SwitchCourseItem) item);
    }

    protected void bindHolder(BaseViewHolder helper, SwitchCourseItem item) {
        Integer type = null;
        if (item != null) {
            type = item.getItemType();
        }
        // 目前各类型均不需要额外绑定
        if ((type == null || type != 0) && type != null) {
            type.intValue();
        }
    }

    protected DealAdapter() {
        // No item list is given to the superclass when the adapter is created.
        super(null);
    }
}
