/*
 * Holds the state of one filter row: either a value filter (type 0, with title, value, placeholder
 * and an optional fixed flag) or a date-range filter (type 1, with start and end dates). It also
 * carries the callback that its row forwards taps to. FilterListAdapter picks the layout from
 * getItemType and calls bindValue or bindDate to fill the text views. reset clears the chosen
 * value or dates so the next bind falls back to placeholders.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Filter 实体
 */
public class FilterItem implements MultiItemEntity {
    public String title;
    public String value;
    public String startDate;
    public String endDate;
    /**
     * Returned by getItemType. The factories use 0 for value filters and 1 for date filters, and
     * FilterListAdapter maps these to its two layouts.
     */
    public int itemType;

    public String placeholder;
    /**
     * When true, the row hides its arrow and ignores taps. Only the six-argument constructor sets
     * it, so it is false otherwise.
     */
    public boolean fixed;

    public ValueClickListener valueListener;
    public FilterListener listener;


    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 构建普通的筛选
     */
    public FilterItem(String title, String value, String placeholder, ValueClickListener listener, int itemType) {
        this.title = title;
        this.value = value;
        this.placeholder = placeholder;
        this.valueListener = listener;
        this.itemType = itemType;
    }

    public FilterItem(String title, String value, String placeholder, boolean fixed, ValueClickListener listener, int itemType) {
        this.title = title;
        this.value = value;
        this.placeholder = placeholder;
        this.fixed = fixed;
        this.valueListener = listener;
        this.itemType = itemType;
    }



    /**
     * 构建时间筛选
     */
    public FilterItem(String startDate, String endDate, FilterListener listener, int itemType) {
        // Only the date fields, the FilterListener and the type are set; title, value, placeholder
        // and valueListener stay null, and fixed stays false.
        this.startDate = startDate;
        this.endDate = endDate;
        this.listener = listener;
        this.itemType = itemType;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void bindValue(TextView valueTv) {
        if (valueTv == null) return;

        // TextUtils.isEmpty treats null and the empty string alike. An unset value therefore shows
        // the placeholder with the ls_color_light resource instead of ls_color_theme.
        if (!TextUtils.isEmpty(value)) {
            valueTv.setText(value);
            valueTv.setTextColor(i.a(R.color.ls_color_theme));
        } else {
            valueTv.setText(placeholder);
            valueTv.setTextColor(i.a(R.color.ls_color_light));
        }

    }


    public void bindDate(String date, TextView dateTv, boolean isStartDate) {
        if (dateTv == null) return;

        if (!TextUtils.isEmpty(date)) {
            dateTv.setText(date);
            dateTv.setTextColor(i.a(R.color.ls_color_theme));
        } else {
            // With no date, the start or end label string resource is shown, chosen by
            // isStartDate.
            String dateType = i.c(isStartDate ? R.string.description_ksrq : R.string.description_jsrq);
            dateTv.setText(dateType);
            dateTv.setTextColor(i.a(R.color.ls_color_light));
        }
    }

    public void reset() {
        // Only types 0 and 1 are cleared; any other type is left untouched. Setting the empty
        // string makes the next bind show the placeholder or date label.
        if (itemType == 0) {
            value = "";
        } else if (itemType == 1) {
            startDate = "";
            endDate = "";
        }
    }


    public static FilterItem createValueFilter(String title, String value, String placeholder, ValueClickListener listener) {
        return new FilterItem(title, value, placeholder, listener, 0);
    }

    /**
     * Same as createValueFilter, but passes isLocked through as the fixed flag.
     */
    public static FilterItem createLockedValueFilter(String title, String value, String placeholder, boolean isLocked, ValueClickListener listener) {
        return new FilterItem(title, value, placeholder, isLocked, listener, 0);
    }

    public static FilterItem createDateFilter(String startDate, String endDate, FilterListener listener) {
        return new FilterItem(startDate, endDate, listener, 1);
    }


    public interface FilterListener {
        void onStartDateClick(TextView startDateTv);

        void onEndDateClick(TextView endDateTv);
    }

    public interface ValueClickListener {
        void onValueClick(TextView valueTv);
    }
}
