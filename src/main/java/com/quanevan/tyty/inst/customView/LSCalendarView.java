/*
 * Keeps one Calendar as the selected day and rebuilds all seven cells from it on every change. The
 * adapter draws each cell, and the listener hears every selection. Week moves shift the selection
 * by seven days, so the highlighted weekday stays the same, e.g. a Wednesday moves to the
 * Wednesday of the next week.
 */
package com.quanevan.tyty.inst.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One week (Monday to Sunday) of day cells. A tap selects the day and reports it (yyyy-MM-dd);
 * moving a week, or back to today, selects the matching day and reports it too.
 */
public class LSCalendarView extends LinearLayout {

    /**
     * Receives the selected day as yyyy-MM-dd and its column, from Monday 0 to Sunday 6.
     */
    public interface OnClickItemListener {
        void onClick(String day, int position);
    }

    /** Builds the day cells; the days it is given are marked. */
    public static class DateAdapter {
        protected final Context context;
        private final List<String> dates = new ArrayList<>();

        public DateAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the marked days. The marks show only at the next rebuild (setAdapter, a tap or
         * a week move), and a null list throws from addAll.
         */
        public void setDates(List<String> dates) {
            this.dates.clear();
            this.dates.addAll(dates);
        }

        public View createCell(String day, boolean selected) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            // substring(8) keeps the day-of-month part of yyyy-MM-dd. The dot is added only when
            // that exact string is in dates, so dates must use the same format.
            cell.setText(day.substring(8) + (dates.contains(day) ? "•" : ""));
            cell.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            cell.setBackgroundColor(selected ? Color.rgb(0x33, 0x99, 0xff) : Color.TRANSPARENT);
            return cell;
        }
    }

    /** Portrait name of the same adapter. */
    public static class CalendarAdapter extends DateAdapter {
        public CalendarAdapter(Context context) {
            super(context);
        }
    }

    private DateAdapter adapter;
    private OnClickItemListener listener;
    private final Calendar selected = Calendar.getInstance();

    public LSCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Makes a new formatter on each call because SimpleDateFormat is not thread-safe; Locale.US
     * keeps ASCII digits whatever the device locale.
     */
    public static String format(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    public static String today() {
        return format(Calendar.getInstance());
    }

    public void setAdapter(DateAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public String getSelectedDate() {
        return format(selected);
    }

    public void backToToday() {
        selected.setTimeInMillis(System.currentTimeMillis());
        select();
    }

    public void lastWeek() {
        selected.add(Calendar.DAY_OF_MONTH, -7);
        select();
    }

    public void nextWeek() {
        selected.add(Calendar.DAY_OF_MONTH, 7);
        select();
    }

    public void showLastWeek() {
        lastWeek();
    }

    public void showNextWeek() {
        nextWeek();
    }

    /** Position of the selected day in its week, Monday = 0. */
    private int position() {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday gives (2+5)%7 = 0, Saturday
        // gives (7+5)%7 = 5 and Sunday gives (1+5)%7 = 6.
        return (selected.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * Rebuilds the cells before reporting, so the listener sees the new highlight; with no
     * listener the view still updates.
     */
    private void select() {
        refresh();
        if (listener != null) {
            listener.onClick(getSelectedDate(), position());
        }
    }

    private void refresh() {
        removeAllViews();
        // With no adapter the view stays empty, but selecting and reporting still work.
        if (adapter == null) {
            return;
        }
        // Cloned so that walking through the week does not move the selection.
        Calendar day = (Calendar) selected.clone();
        // Steps back to the Monday of the selected day's week.
        day.add(Calendar.DAY_OF_MONTH, -position());
        for (int n = 0; n < 7; n++) {
            // Each cell keeps its own copy, because day keeps advancing after the lambda is made.
            final Calendar cellDay = (Calendar) day.clone();
            View cell = adapter.createCell(format(cellDay), n == position());
            cell.setOnClickListener(v -> {
                selected.setTimeInMillis(cellDay.getTimeInMillis());
                select();
            });
            // Zero width with weight 1 gives seven equal columns.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
