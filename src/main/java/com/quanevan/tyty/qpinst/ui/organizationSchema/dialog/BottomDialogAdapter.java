/*
 * Turns a list of bottom-dialog entries into rows using a quick adapter. Each row puts the item's
 * name into its text view and binds the item's colour value to that same view.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class BottomDialogAdapter<T extends BottomDialogItemData> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BottomDialogAdapter(List data) {
        super(R.layout.bottom_common_dialog_item, data);
    }

    public BottomDialogAdapter(List<T> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        bindItem(helper, item);
    }

    /**
     * convert forwards every row here, so a subclass that overrides this method changes how all
     * rows are bound.
     */
    protected void bindItem(BaseViewHolder helper, T item) {
        helper.a(R.id.item_name_tv, item.itemName);
        helper.d(R.id.item_name_tv, i.a(item.itemColor));
    }
}
