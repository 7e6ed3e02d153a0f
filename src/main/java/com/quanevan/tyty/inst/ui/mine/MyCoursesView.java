/*
 * Lists the lectures a user teaches, queried as teacher lectures, and shows one "startTime  title"
 * line for each. The lectures are kept in the order they are shown, so a tapped line opens the
 * remark screen for the matching lecture. The title is only stored for callers to read.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.course.LecturesResponse;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLiveLectureType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;
import com.quanevan.tyty.inst.ui.course.remark.RemarkActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * A teacher's own courses (lectures taught by userId, any date).
 */
public class MyCoursesView extends CourseListPage {

    private final String userId;
    private final String title;
    /**
     * Cleared and refilled on each successful load, in the same order as the shown lines.
     */
    private final List<SLecture> lectures = new ArrayList<>();

    public MyCoursesView(BaseActivity activity, String userId, String title) {
        super(activity);
        this.userId = userId;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void load() {
        CourseService.lectureApi.queryLectures(userId, eLiveLectureType.teacherLecture, null, null,
                (LecturesResponse response, Exception e) -> {
                    if (!check(response, e, i.c(R.string.courses_load_failed))) {
                        return;
                    }
                    List<String> items = new ArrayList<>();
                    lectures.clear();
                    if (response.lectures != null) {
                        lectures.addAll(response.lectures);
                        for (SLecture lecture : response.lectures) {
                            // A line is the start time, two spaces, then the title, both joined as
                            // strings.
                            items.add(lecture.startTime + "  " + lecture.title);
                        }
                    }
                    showLines(items, i.c(R.string.courses_no_course));
                });
    }

    /** A tapped lesson opens its remark. */
    @Override
    protected void onItemClick(int position) {
        // position indexes lectures directly, which holds because lectures are added in the same
        // order as the lines.
        RemarkActivity.launch(activity, lectures.get(position));
    }
}
