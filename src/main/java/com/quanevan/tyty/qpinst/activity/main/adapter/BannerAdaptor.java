/*
 * Banner adapter for SubassemblyBean items: each page inflates banner_item, and its banner_image
 * view is filled from the item's module card picture URL through the app's shared image loader.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.widget.ImageView;

import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdaptor extends BaseBannerAdapter<SubassemblyBean> {

    @Override
    protected void a(BaseViewHolder<SubassemblyBean> holder, SubassemblyBean item, int position, int pageSize) {
        // Position and page size are not used; the image depends only on the item.
        ImageView imageView = (ImageView) holder.a(R.id.banner_image);
        AppConfig.ImageLoader.loadImage(item.getModuleCardPictureUrl(), imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_item;
    }


}
