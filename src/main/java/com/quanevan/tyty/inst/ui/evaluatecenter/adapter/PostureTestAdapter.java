/*
 * Shows one row per test item, each with a title and a nested horizontal list of its rates. The
 * nested list is backed by a new PostureTestItemAdapter on every bind. Tapping a rate writes that
 * rate's score back into the item as a string, updates the type label and rebinds the row, so the
 * nested list is rebuilt with the new score marked.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.evaluatecenter.Item;
import com.quanevan.service.social.model.evaluatecenter.Rate;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class PostureTestAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

    public PostureTestAdapter(List<Item> data) {
        super(R.layout.item_posture_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, Item item) {
        helper.a(R.id.tv_title, item.itemTitle);

        RecyclerView rv = helper.getView(R.id.item_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        // An empty or null itemScore counts as 0; any other non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        PostureTestItemAdapter adapter = new PostureTestItemAdapter(Integer.parseInt(TextUtils.isEmpty(item.itemScore) ? "0" : item.itemScore), item.rates);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemChildClick(helper, adapter, adapter1, view, position);
        });

        //设置文案
        for (Rate rate : item.rates) {
            // Shows the title of the first rate whose score equals the item's score; for example,
            // itemScore "" matches a rate with score 0. If no rate matches, tv_type keeps whatever
            // text it had before.
            if (Integer.parseInt(TextUtils.isEmpty(item.itemScore) ? "0" : item.itemScore) == rate.rateScore) {
                helper.a(R.id.tv_type, rate.rateTitle);
                break;
            }
        }
    }

    private void onItemChildClick(BaseViewHolder helper, PostureTestItemAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // The shared notifier is told of the change before the item's score is updated.
        if (AppConfig.scoreChangeNotifier != null) {
            AppConfig.scoreChangeNotifier.notifyChanged();
        }
        // Example: tapping the inner cell whose rate has score 2 sets itemScore to "2". The rebind
        // requested below then builds a new inner adapter with that score.
        getData().get(helper.getLayoutPosition()).itemScore = "" + adapter.getData().get(position).rateScore;
        helper.a(R.id.tv_type, adapter.getData().get(position).rateTitle);
        //刷新对应Item
        notifyItemChanged(helper.getLayoutPosition(), R.id.item_recycler_view);
    }

}
