/*
 * Binds one rate cell of a posture test row, marking the single rate whose score equals the score
 * given at construction. That score cannot be changed afterwards, so PostureTestAdapter creates a
 * new instance to move the mark.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.evaluatecenter.Rate;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class PostureTestItemAdapter extends BaseQuickAdapter<Rate, BaseViewHolder> {
    private double score;

    public PostureTestItemAdapter(double score, List<Rate> data) {
        super(R.layout.item_posture_test, data);
        this.score = score;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rate item) {
        bindRate(helper, item);
    }

    protected void bindRate(BaseViewHolder helper, Rate item) {
        helper.a(R.id.tv, item.rateTitle);
        // The int rateScore is widened to double for the comparison, so a score of 3.0 matches
        // rate 3. The matching cell uses the order_tag_roll_color resource and the others use
        // ls_color_lightgrey.
        helper.d(R.id.tv, i.a(score == item.rateScore ? R.color.order_tag_roll_color : R.color.ls_color_lightgrey));
        // Only scores 0 to 5 have icons, and any other score skips the image call, so a recycled
        // cell keeps its previous icon. Each case picks the plain icon when matched and the
        // _default icon otherwise.
        switch (item.rateScore) {
            case 0:
                helper.a(R.id.img, score == item.rateScore ? R.drawable.icon_posture_start0 : R.drawable.icon_posture_start0_default);
                break;
            case 1:
                helper.a(R.id.img, score == item.rateScore ? R.drawable.icon_posture_start1 : R.drawable.icon_posture_start1_default);
                break;
            case 2:
                helper.a(R.id.img, score == item.rateScore ? R.drawable.icon_posture_start2 : R.drawable.icon_posture_start2_default);
                break;
            case 3:
                helper.a(R.id.img, score == item.rateScore ? R.drawable.icon_posture_start3 : R.drawable.icon_posture_start3_default);
                break;
            case 4:
                helper.a(R.id.img, score == item.rateScore ? R.drawable.icon_posture_start4 : R.drawable.icon_posture_start4_default);
                break;
            case 5:
                helper.a(R.id.img, score == item.rateScore ? R.drawable.icon_posture_start5 : R.drawable.icon_posture_start5_default);
                break;
        }
    }


}
