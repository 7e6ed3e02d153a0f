/*
 * Shows SWorkcell items one row each, with a cover image loaded from the item's snapshot URL and
 * its title. convert hands every row to bindWorkcell, which returns early on a null item and
 * leaves that row's views as they were.
 */
package com.quanevan.tyty.inst.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class ActivityTemplateAdapter extends BaseQuickAdapter<SWorkcell, BaseViewHolder> {

    public ActivityTemplateAdapter(List<SWorkcell> data) {
        super(R.layout.item_activity_template_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SWorkcell item) {
        bindWorkcell(helper, item);
    }

    protected void bindWorkcell(BaseViewHolder holder, SWorkcell workcell) {
        if (workcell == null) return;

        ImageView ivIcon = holder.b(R.id.cover_image);
        // The image loader takes the row view's own context, along with a drawable resource passed
        // next to the URL.
        ImageLoadUtils.loadImage(workcell.snapshotUrl, R.drawable.ls_check_in_activity_cover, ivIcon, holder.itemView.getContext());

        TextView tvTitle = holder.b(R.id.tv_title);
        tvTitle.setText(workcell.title);
    }
}
