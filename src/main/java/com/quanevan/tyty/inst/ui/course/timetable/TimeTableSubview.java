/*
 * Lists one day's lectures of the signed-in account as start time, end time and title, and opens
 * the remark of a tapped lecture. The day starts as the string DateUtils gives for today and
 * changes through setDate, which reloads at once when the list adapter exists. load keeps lectures
 * in the same order as the shown lines, so onItemClick can index it by position.
 */
package com.quanevan.tyty.inst.ui.course.timetable;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.course.LecturesResponse;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLiveLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;
import com.quanevan.tyty.inst.ui.course.remark.RemarkActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The lectures of one day ("start - end title"), for the signed-in user. setDate changes the
 * day and reloads.
 */
public class TimeTableSubview extends CourseListPage {

    /**
     * A date string passed unchanged to queryLectures and returned as is by getDate.
     */
    protected String date = DateUtils.helper.getDateString(true);
    protected final eLiveLectureType lectureType;
    protected final List<SLecture> lectures = new ArrayList<>();

    public TimeTableSubview(BaseActivity activity) {
        this(activity, eLiveLectureType.all);
    }

    public TimeTableSubview(BaseActivity activity, eLiveLectureType lectureType) {
        super(activity);
        this.lectureType = lectureType;
    }

    public void setDate(String date) {
        this.date = date;
        // Before the page has its adapter, the date is only stored, and a later load reads it from
        // the field.
        if (adapter != null) {
            load();
        }
    }

    /**
     * Only calls setDate.
     */
    public void showDate(String date) {
        setDate(date);
    }

    public String getDate() {
        return date;
    }

    @Override
    protected void load() {
        CourseService.lectureApi.queryLectures(AppConfig.AppSession.account.userId, lectureType, date, null,
                (LecturesResponse response, Exception e) -> {
                    if (!check(response, e, i.c(R.string.courses_load_failed))) {
                        return;
                    }
                    List<String> items = new ArrayList<>();
                    // Cleared before refilling. A null lecture list leaves it empty and shows the
                    // no-lecture text.
                    lectures.clear();
                    if (response.lectures != null) {
                        lectures.addAll(response.lectures);
                        for (SLecture lecture : response.lectures) {
                            items.add(lecture.startTime + " - " + lecture.endTime + "  " + lecture.title);
                        }
                    }
                    showLines(items, i.c(R.string.courses_no_lecture));
                });
    }

    /** A tapped lesson opens its remark. */
    @Override
    protected void onItemClick(int position) {
        RemarkActivity.launch(activity, lectures.get(position));
    }
}
