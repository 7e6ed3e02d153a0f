/*
 * Shows one cell per date string, numbering each cell by its position from 1 and highlighting the
 * cell at selectedPosition. findTodayPosition can place the selection on today's entry, and
 * setSelectedPosition moves it and redraws the list. The listener is called from bindItem whenever
 * the selected cell is bound. It therefore fires again on every rebind of that cell, such as after
 * setSelectedPosition or when scrolling brings it back, and not only when the user makes a choice.
 */
package com.quanevan.tyty.inst.ui.homework.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class ClockInActivitiesTimeAdapter extends BaseQuickAdapter {
    private OnDateSelectedListener listener;
    /**
     * Starts at 0, so the first cell counts as selected until something else sets it.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (String) item);
    }

    public ClockInActivitiesTimeAdapter(List data) {
        super(R.layout.cell_clock_in_activities_item_time, data);
    }

    /**
     * Scans the whole list, so the last entry that matches today wins. If no entry matches, the
     * previous selection is kept. An entry that fails to parse is logged and skipped. This method
     * does not redraw the list.
     */
    public int findTodayPosition(List<String> listDate) {
        for (int index = 0; index < listDate.size(); index++) {
            try {
                if (DateUtils.Companion.isToday(listDate.get(index))) {
                    selectedPosition = index;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Setting the same position again does nothing, so it neither redraws the list nor calls
        // the listener again.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindItem(BaseViewHolder helper, String item) {

        try {
            View view_to_day = (View) helper.getView(R.id.layout_to_day);
            // If the date check throws, the marker keeps whatever visibility the recycled view had
            // from its earlier item.
            view_to_day.setVisibility(DateUtils.Companion.isToday(item) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View layout_bg = (View) helper.getView(R.id.layout_bg);
        i.b(layout_bg, helper.getAdapterPosition() == selectedPosition ? R.drawable.ls_clock_in_activity_date_selected : R.drawable.ls_clock_in_activity_date_normal);

        TextView tv_day = (TextView) helper.getView(R.id.tv_day);
        i.b(tv_day, helper.getAdapterPosition() == selectedPosition ? R.color.ls_new_color_main : R.color.ls_color_white);
        // Cells are numbered by adapter position, so position 0 shows day 1.
        tv_day.setText(String.format(i.c(R.string.description_d_tian_enq_s), helper.getAdapterPosition() + 1));

        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        i.b(tv_time, helper.getAdapterPosition() == selectedPosition ? R.color.ls_new_color_main : R.color.ls_color_white);
        Date date = DateUtils.Companion.parseDate(item);
        tv_time.setText(DateUtils.Companion.formatDate(date, "M.d"));
        // Binding is the only place the listener is called, so a selection change reaches it only
        // once the selected cell is actually rebound.
        if (listener != null && helper.getAdapterPosition() == selectedPosition) {
            listener.onDateSelected(helper.getAdapterPosition(), item);
        }
    }


    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        /**
         * 日期选中
         *
         * @param position 位置
         * @param date     日期
         */
        public void onDateSelected(int position, String date);
    }
}
