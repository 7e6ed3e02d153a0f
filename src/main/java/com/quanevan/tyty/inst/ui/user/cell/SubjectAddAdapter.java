/*
 * Adapter for the subject list: each row comes from the layout id given to the constructor, and
 * convert casts every item to SubjectItem before handing it to bindItem, so any other item type
 * fails with ClassCastException.
 */
package com.quanevan.tyty.inst.ui.user.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.subject.SubjectItem;

public class SubjectAddAdapter extends BaseQuickAdapter {

    public SubjectAddAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, ((SubjectItem) item));
    }

    /**
     * Overridable hook; passes the subject's name and the tv_subject id to the holder.
     */
    protected void bindItem(BaseViewHolder helper, SubjectItem subject) {
        helper.a(R.id.tv_subject,subject.getName());
    }
}
