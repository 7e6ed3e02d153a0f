/*
 * Renders CommonFunctionBean items as draggable app cells with an icon, a red dot bound by
 * MainDotHelper and a hot marker when isHot is set. When AppConfig.accessChecker.check() fails the
 * whole cell is drawn at half opacity; otherwise it is fully opaque. Both branches set the alpha,
 * so a recycled cell never keeps the other state.
 */
package com.quanevan.tyty.inst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.apppages.model.CommonFunctionBean;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainDotHelper;

public class MainSwipeAppAdapter extends BaseItemDraggableAdapter {
    /**
     * One dot helper per adapter, shared by every cell it binds.
     */
    private MainDotHelper dotHelper = new MainDotHelper();

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertItem(baseViewHolder, (CommonFunctionBean) o);
    }


    protected MainSwipeAppAdapter() {
        super(0, null);
    }

    protected void convertItem(BaseViewHolder holder, CommonFunctionBean item) {
        ImageView imgView = holder.b(R.id.iv_item_app);
        TextView titleView = holder.b(R.id.tv_item_app);
        TextView reDotView = holder.b(R.id.red_dot);

        AppConfig.ImageLoader.loadImage(item.iconUrl, imgView);

        dotHelper.bindDot(item, reDotView);

        holder.b(R.id.iv_hot).setVisibility(item.isHot ? View.VISIBLE : View.GONE);

        if (AppConfig.accessChecker.check()) {
            holder.itemView.setAlpha(1);
        } else {
            holder.itemView.setAlpha(0.5f);
        }
    }
}
