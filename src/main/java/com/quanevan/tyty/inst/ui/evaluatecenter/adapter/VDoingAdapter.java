/*
 * Binds each Children entry to an item_soft_test_vdong row, passing only its childrenTitle to the
 * item_soft_open_title view. No taps or other fields are handled here.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.evaluatecenter.Children;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class VDoingAdapter extends BaseQuickAdapter<Children, BaseViewHolder> {
    public VDoingAdapter(List<Children> data) {
        super(R.layout.item_soft_test_vdong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Children item) {
        bindChild(helper, item);
    }

    protected void bindChild(BaseViewHolder helper, Children item) {
        helper.a(R.id.item_soft_open_title, item.childrenTitle);
    }
}
