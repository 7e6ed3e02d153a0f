/*
 * Binds template cards showing a title, a cover title, a cover image and a fixed two-line time
 * block. The constructor takes only the layout, so data must be supplied afterwards.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.evaluatecenter.TemplateInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class SelectTemplateAdapter extends BaseQuickAdapter<TemplateInfo, BaseViewHolder> {

    public SelectTemplateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateInfo item) {
        bindTemplate(helper, item);
    }

    protected void bindTemplate(BaseViewHolder helper, TemplateInfo item) {
        helper.a(R.id.tv_title, item.tmpTitle);

        String coverTitle = item.tmpCoverTitle;
        // Titles longer than 7 chars are split after the seventh: a 10-char title becomes 7 chars,
        // a newline, then 3. A null tmpCoverTitle throws NullPointerException here.
        if (coverTitle.length() > 7) {
            String content = coverTitle.substring(0, 7) + "\n" + coverTitle.substring(7);
            coverTitle = content;
        }
        helper.a(R.id.tv_cover_title, coverTitle);

        //图片
        ImageView templateImg = helper.getView(R.id.template_img);
        AppConfig.ImageLoader.displayImage(item.coverImg, templateImg);
        //时间
        helper.a(R.id.tv_time, i.c(R.string.description_cpsj_sub) + "XXXX-XX-XX" + "\n" +
                i.c(R.string.description_cpls_sub) + "XX");
    }
}
