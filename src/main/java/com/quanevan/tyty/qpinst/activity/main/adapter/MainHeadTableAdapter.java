/*
 * Binds head tab items as labelled buttons: each shows the item title and an icon. The icon is a
 * remote logo loaded through the app image loader when available, and a local icon resource
 * otherwise.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.main.HeadTableItem;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class MainHeadTableAdapter extends BaseQuickAdapter<HeadTableItem, BaseViewHolder> {


    public MainHeadTableAdapter(@Nullable List<HeadTableItem> data) {
        super(R.layout.item_head_table, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HeadTableItem headTableItem) {
        bindHeadItem(baseViewHolder, headTableItem);
    }

    protected void bindHeadItem(BaseViewHolder holder, HeadTableItem item) {
        holder.a(R.id.btn_text, item.title);
        // Falls back to iconRes when the item has no category or its logo URL is null or empty.
        if (item.category != null && !TextUtils.isEmpty(item.category.categoryLogoUrl)) {
            AppConfig.imageLoader.display(item.category.categoryLogoUrl, (ImageView) holder.b(R.id.btn_icon));
        } else {
            holder.a(R.id.btn_icon, i.b(item.iconRes));
        }
    }
}
