/*
 * Renders a row of rating cells in which every rate whose score is at or below the selected score
 * gets a selected background, giving a filled-up-to effect. Tapping a cell stores its score and
 * rebinds all rows. During that rebind, the row whose score equals the stored one reports its
 * score and description to the registered listener.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.evaluatecenter.Rate;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class DanceQualityItemAdapter extends BaseQuickAdapter<Rate, BaseViewHolder> {
    private int selectedScore;

    public DanceQualityItemAdapter(List<Rate> data, int score) {
        super(R.layout.item_dance_quality_item, data);
        this.selectedScore = score;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rate item) {
        bindRate(helper, item);
    }

    protected void bindRate(BaseViewHolder helper, Rate item) {
        helper.a(R.id.item_dance_score_name, item.rateTitle);

        View view = helper.getView(R.id.item_dance_score);
        view.setOnClickListener(v -> onScoreClick(item, v));
        // Example: with scores 1 to 5 and 3 selected, cells 1, 2 and 3 get selected backgrounds
        // and cells 4 and 5 get unselected ones.
        setItemBackground(view, helper, item.rateScore <= selectedScore);
        // The callback fires on every bind of the matching row, both on first layout and after
        // each tap. It does not fire at all if no rate matches, and the listener must be set
        // before binding to receive the initial score.
        if (item.rateScore == selectedScore) {
            if (scoreListener != null) {
                scoreListener.onScoreChange(item.rateScore, item.rateDescription);
            }
        }
    }

    /**
     * 选中items,点击选择分值
     */
    private void onScoreClick(Rate item, View view) {
        selectedScore = item.rateScore;
        notifyDataSetChanged();
    }

    /**
     * 根据位置设置不同item背景
     */
    private void setItemBackground(View view, BaseViewHolder helper, boolean select) {
        int position = helper.getLayoutPosition();
        // A one-item list takes the start style, because position 0 is tested before the last
        // position.
        if (position == 0) {
            view.setBackground(i.b(select ? R.drawable.bg_dance_quality_start_select : R.drawable.bg_dance_quality_start_unselect));
        } else if (position == getData().size() - 1) {
            view.setBackground(i.b(select ? R.drawable.bg_dance_quality_last_select : R.drawable.bg_dance_quality_last_unselect));
        } else {
            view.setBackground(i.b(select ? R.drawable.bg_dance_quality_select : R.drawable.bg_dance_quality_unselect));
        }
    }

    private ScoreChangeListener scoreListener;

    public void setScoreChangeListener(ScoreChangeListener listener) {
        this.scoreListener = listener;
    }

    public interface ScoreChangeListener {
        void onScoreChange(int score, String des);
    }
}
