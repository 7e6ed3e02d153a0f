// Stand-in for BannerViewPager (com.zhpan.bannerview, obfuscated build): the holder of one banner page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The page's view with this id. */
    public View a(int viewId) {
        return itemView.findViewById(viewId);
    }
}
