/*
 * Lists the institution's interactive courses from a single request and opens a tapped one. load
 * fills the courses and their titles in two lists in the same order, so a row's position indexes
 * the course in onItemClick. A course without a group opens in TeachFlowActivity. One with a group
 * is turned into an SLecture and handed to CourseOpener.
 */
package com.quanevan.tyty.inst.ui.course.smartclass;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.opener.CourseOpener;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.course.ArrangedCourseResponse;
import com.quanevan.service.social.model.course.SArrangedCourse;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;
import com.quanevan.tyty.inst.ui.opw.ui.TeachFlowActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Series (interactive) courses of the institution, under the title the main menu gives them.
 */
public class SmartClassSubview extends CourseListPage {

    /**
     * Supplied by the caller and only handed back by getTitle.
     */
    private final String title;
    private final List<SArrangedCourse> courses = new ArrayList<>();

    public SmartClassSubview(BaseActivity activity, String title) {
        super(activity);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void load() {
        // Only the courses this one request returns are listed; the 0 and 100 arguments are passed
        // as they stand, and no further page is ever asked for.
        CourseService.course.getArrangedCourses(AppConfig.AppSession.account.instId, null, eLectureType.interact, null, 0, 100,
                (ArrangedCourseResponse response, Exception e) -> {
                    if (!check(response, e, i.c(R.string.courses_load_failed))) {
                        return;
                    }
                    List<String> titles = new ArrayList<>();
                    // Cleared before refilling so a reload replaces rows rather than appending. A
                    // null course list leaves both lists empty and shows the no-course text.
                    courses.clear();
                    if (response.courses != null) {
                        courses.addAll(response.courses);
                        for (SArrangedCourse course : response.courses) {
                            titles.add(course.title);
                        }
                    }
                    showLines(titles, i.c(R.string.courses_no_course));
                });
    }

    /**
     * A tapped course opens in the teach flow; one arranged for a group opens as the lecture of
     * that group: an offline one in the offline mode, a live one can go live with its group.
     */
    @Override
    protected void onItemClick(int position) {
        SArrangedCourse course = courses.get(position);
        if (course.group == null) {
            TeachFlowActivity.openCourse(getActivity(), course.id, null, null, true);
            return;
        }
        // The lecture carries only what the arranged course has. The course title serves as both
        // the lecture title and the course title, and the group's id and title identify the class.
        SLecture lecture = new SLecture();
        lecture.courseId = course.id;
        lecture.title = course.title;
        lecture.courseTitle = course.title;
        lecture.lectureType = course.lectureType;
        lecture.groupId = course.group.id;
        lecture.groupName = course.group.title;
        lecture.teacher = course.teacher;
        CourseOpener.openLecture(getActivity(), lecture);
    }
}
