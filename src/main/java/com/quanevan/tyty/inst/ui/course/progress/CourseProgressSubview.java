/*
 * Loads up to 100 of the institution's arranged courses from offset 0 and shows each as its title
 * with done and total lesson counts, e.g. "title  3/10". The courses list mirrors the shown lines
 * by position, so a tap opens the detail of the matching course.
 */
package com.quanevan.tyty.inst.ui.course.progress;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.course.ArrangedCourseResponse;
import com.quanevan.service.social.model.course.SArrangedCourse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Progress of the institution's arranged courses: "title  done/number".
 */
public class CourseProgressSubview extends CourseListPage {

    protected final List<SArrangedCourse> courses = new ArrayList<>();

    public CourseProgressSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void load() {
        CourseService.course.getArrangedCourses(AppConfig.AppSession.account.instId, null, null, null, 0, 100,
                (ArrangedCourseResponse response, Exception e) -> {
                    // When check fails, the callback returns here, leaving the earlier courses and
                    // lines as they were.
                    if (!check(response, e, i.c(R.string.courses_load_failed))) {
                        return;
                    }
                    List<String> items = new ArrayList<>();
                    // Cleared just before refilling, so positions match the new lines.
                    courses.clear();
                    // A null courses list results in an empty list of lines.
                    if (response.courses != null) {
                        for (SArrangedCourse course : response.courses) {
                            courses.add(course);
                            items.add(course.title + "  " + course.doneNumber + "/" + course.number);
                        }
                    }
                    showLines(items, i.c(R.string.courses_no_course));
                });
    }

    /** A tapped course opens its detail. */
    @Override
    protected void onItemClick(int position) {
        CourseDetailActivity.start(activity, courses.get(position).id);
    }
}
