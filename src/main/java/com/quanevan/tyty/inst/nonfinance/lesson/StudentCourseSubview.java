/*
 * Loads the session user's institution group members, then sends one period request per student
 * and rewrites that student's line as each answer arrives. Answers can come back in any order.
 * Each one is matched to its row by looking the student up again, so an answer for a student no
 * longer listed is dropped. describe turns a period into the text shown after the name, and
 * subclasses override it.
 */
package com.quanevan.tyty.inst.nonfinance.lesson;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.StuPeriodResponse;
import com.quanevan.service.social.model.StudentPeriod;
import com.quanevan.service.social.model.UserListResponse;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.AttendanceRecordActivity;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Per-student page of the students' course lessons screen: the institution's students, each
 * followed by the courses of their periods once those arrive. A student opens their attendance
 * record.
 */
public class StudentCourseSubview extends CourseListPage {

    protected final List<SUser> students = new ArrayList<>();

    public StudentCourseSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void load() {
        CourseService.social.getGroupUsers(AppConfig.AppSession.user.instId, eGroupQueryType.groupMember, 0, 100, (UserListResponse r, Exception e) -> {
            // On failure check is given the load-failed text and nothing further happens.
            if (!check(r, e, i.c(R.string.courses_load_failed))) {
                return;
            }
            showUsers(students, r.users, i.c(R.string.courses_no_student));
            // Iterates a copy of students, so the loop is unaffected if the list changes while
            // requests are sent.
            for (SUser user : new ArrayList<>(students)) {
                CourseService.social.getStudentPeriod(user.userId, (StuPeriodResponse p, Exception pe) -> {
                    // The index is found when the reply arrives, since the list may have changed
                    // after the request; -1 means the student is gone and the reply is ignored.
                    int row = students.indexOf(user);
                    if (row >= 0 && p != null && p.isSuccess() && p.studentPeriod != null) {
                        // Relies on lines holding one entry per student in the same order; the row
                        // becomes display name, two spaces, then describe's text.
                        lines.set(row, UserNameUtils.getDisplayName(user) + "  " + describe(p.studentPeriod));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /** The titles of the student's courses. */
    protected String describe(StudentPeriod period) {
        // Joins titles with a comma and space, e.g. courses A and B give "A, B"; a null courseList
        // gives an empty string.
        StringBuilder titles = new StringBuilder();
        for (SCourseArgu course : period.courseList != null ? period.courseList : new ArrayList<SCourseArgu>()) {
            titles.append(titles.length() > 0 ? ", " : "").append(course.title);
        }
        return titles.toString();
    }

    @Override
    protected void onItemClick(int position) {
        // position indexes students, so the rows must stay in the order of students.
        AttendanceRecordActivity.start(activity, students.get(position).userId);
    }
}
