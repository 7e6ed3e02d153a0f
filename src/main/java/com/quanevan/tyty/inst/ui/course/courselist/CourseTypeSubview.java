/*
 * Lists the institution's arranged courses, optionally narrowed to one group. load() asks
 * CourseService for the arranged courses of the session's institution and keeps the matching ones
 * in courses and their titles as lines, in the same order, so a tap at position n opens
 * courses.get(n) in CourseDetailActivity. With a group, a scheduling button is added above the
 * list, and any return from SelectCourseActivity reloads the list.
 */
package com.quanevan.tyty.inst.ui.course.courselist;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.ArrangedCourseResponse;
import com.quanevan.service.social.model.course.SArrangedCourse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;
import com.quanevan.tyty.inst.ui.course.progress.CourseDetailActivity;
import com.quanevan.tyty.inst.ui.group.SelectCourseActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The institution's courses (course manage / scheduling tab). With a group, only the courses
 * arranged for that group are listed.
 */
public class CourseTypeSubview extends CourseListPage {

    protected final List<SArrangedCourse> courses = new ArrayList<>();

    protected final SGroupInfo groupInfo;

    public CourseTypeSubview(BaseActivity activity, SGroupInfo groupInfo) {
        super(activity);
        this.groupInfo = groupInfo;
    }

    /**
     * With a group, a button above the list picks a course to schedule for the group.
     */
    @Override
    protected void onCreateContent() {
        if (groupInfo != null) {
            android.widget.Button schedule = new android.widget.Button(activity);
            schedule.setText(i.c(R.string.title_course_scheduling));
            // The result callback ignores the code and reloads, so the list is refreshed whatever
            // the scheduling screen returns.
            schedule.setOnClickListener(v -> SelectCourseActivity.startForGroup(activity, groupInfo, (code, data) -> load()));
            headerContainer.addView(schedule);
        }
        // The button goes into headerContainer before the base class builds the list and the empty
        // view.
        super.onCreateContent();
    }

    @Override
    protected void load() {
        CourseService.course.getArrangedCourses(AppConfig.AppSession.account.instId, null, null, null, 0, 100,
                (ArrangedCourseResponse response, Exception e) -> {
                    if (!check(response, e, i.c(R.string.courses_load_failed))) {
                        return;
                    }
                    List<String> titles = new ArrayList<>();
                    // courses is cleared only after a usable answer, so a failed reload keeps the
                    // old rows and their tap targets.
                    courses.clear();
                    if (response.courses != null) {
                        for (SArrangedCourse course : response.courses) {
                            // For a group, a course is kept only when it names a group with the
                            // same id; a group whose id is null therefore matches no course.
                            if (groupInfo == null || (course.group != null && groupInfo.id != null && groupInfo.id.equals(course.group.id))) {
                                courses.add(course);
                                titles.add(course.title);
                            }
                        }
                    }
                    showLines(titles, i.c(R.string.courses_no_course));
                });
    }

    /** A tapped course opens its detail. */
    @Override
    protected void onItemClick(int position) {
        CourseDetailActivity.start(activity, courses.get(position).id);
    }
}
