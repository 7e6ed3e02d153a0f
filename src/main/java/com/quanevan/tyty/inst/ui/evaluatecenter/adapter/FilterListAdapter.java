/*
 * Binds a list of FilterItem rows, inflating layout_filter_normal for type 0 and
 * layout_filter_time for type 1. Taps on the value or date text become calls on that item's own
 * listener. Listeners are set again on every bind, because views are recycled between items.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.common.customView.ColorFilterTextView;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class FilterListAdapter extends BaseMultiItemQuickAdapter<FilterItem, BaseViewHolder> {

    public FilterListAdapter(List<FilterItem> data) {
        super(data);
        // Holds the same list object that was passed to the constructor.
        this.items = data;
        addItemType(0, R.layout.layout_filter_normal);
        addItemType(1, R.layout.layout_filter_time);
    }

    public List<FilterItem> items;

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        bindFilter(helper, item);
    }

    protected void bindFilter(BaseViewHolder helper, FilterItem item) {
        // Any type other than 0 takes the time-filter path.
        if (item.getItemType() == 0) {
            bindNormalFilter(helper, item);
        } else {
            bindTimeFilter(helper, item);
        }

    }

    private void bindNormalFilter(BaseViewHolder helper, FilterItem item) {
        TextView keyTv = helper.getView(R.id.filter_key_tv);
        keyTv.setText(item.title);

        ColorFilterTextView valueTv = helper.getView(R.id.filter_value_tv);
        item.bindValue(valueTv);

        ImageView clickImg = helper.getView(R.id.click_tag_img);
        clickImg.setVisibility(item.isFixed() ? View.GONE : View.VISIBLE);

        // Fixed rows must drop any listener left on a recycled view. setClickable(false) comes
        // last because setOnClickListener makes the view clickable even when given null.
        if (!item.isFixed()) {
            valueTv.setOnClickListener(view -> onValueClick(item, valueTv, view));
        } else {
            valueTv.setOnClickListener(null);
            valueTv.setClickable(false);
        }

    }

    private static void onValueClick(FilterItem item, ColorFilterTextView valueTv, View view) {
        // A row built without a ValueClickListener simply ignores taps.
        if (item.valueListener != null) {
            item.valueListener.onValueClick(valueTv);
        }
    }

    private void bindTimeFilter(BaseViewHolder helper, FilterItem item) {
        ColorFilterTextView startDateTv = helper.getView(R.id.tv_start_date);
        ColorFilterTextView endDateTv = helper.getView(R.id.tv_end_date);

        item.bindDate(item.startDate, startDateTv, true);
        item.bindDate(item.endDate, endDateTv, false);

        // Date views get fresh listeners on every bind and are never made unclickable. A null
        // FilterListener turns their taps into no-ops.
        startDateTv.setOnClickListener(v -> onStartDateClick(item, startDateTv, v));
        endDateTv.setOnClickListener(v -> onEndDateClick(item, endDateTv, v));
    }

    private static void onStartDateClick(FilterItem item, ColorFilterTextView startDateTv, View v) {
        if (item.listener != null) {
            item.listener.onStartDateClick(startDateTv);
        }
    }

    private static void onEndDateClick(FilterItem item, ColorFilterTextView endDateTv, View v1) {
        if (item.listener != null) {
            item.listener.onEndDateClick(endDateTv);
        }
    }
}
