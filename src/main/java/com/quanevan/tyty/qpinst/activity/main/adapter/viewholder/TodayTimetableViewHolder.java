package com.quanevan.tyty.qpinst.activity.main.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.CourseTimeFormatter;

import solid.ren.skinlibrary.b.i;

/**
 * One lecture row of today's timetable (item_today_schedule); a tap goes to the listener.
 */
public class TodayTimetableViewHolder extends ViewHolderBase {

    public interface Listener {
        void onLectureClick(int position, SLecture lecture);
    }

    public TextView typeText = findView(R.id.tv_type);
    public TextView timeText = findView(R.id.tv_time);
    public TextView titleText = findView(R.id.tv_title);
    public TextView classNameText = findView(R.id.tv_class_name);
    public View spanView = findView(R.id.view_span);
    private Listener listener;

    public TodayTimetableViewHolder(ViewGroup parent) {
        super(R.layout.item_today_schedule, parent);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Fills the row; the separator is hidden on the last row. */
    public void bind(final int position, int count, final SLecture lecture) {
        titleText.setText(lecture.title);
        typeText.setText(HashUtil.getLectureTypeName(lecture.lectureType));
        timeText.setText(CourseTimeFormatter.formatTimeRange(lecture.startTime, lecture.endTime));
        classNameText.setText(i.c(R.string.description_class_sub) + lecture.groupName);
        if (spanView != null) {
            spanView.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
        }
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLectureClick(position, lecture);
            }
        });
    }
}
