/*
 * Splits the page in two. A CourseListPage in the left container loads the institution's arranged
 * courses and keeps them in courses in list order, and a tap there builds an
 * AttendanceRecordSubview in the client area for that course. The subview fetches attendance for
 * that course and for the user id from the start intent, then shows it as text lines. Each new
 * selection discards the previous subview.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.course.ArrangedCourseResponse;
import com.quanevan.service.social.model.course.AttendanceRecordResponse;
import com.quanevan.service.social.model.course.SArrangedCourse;
import com.quanevan.service.social.model.course.SUserAttendanceRecord;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.base.SplitActivityBase;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;
import com.quanevan.tyty.qpinst.ui.course.AttendanceRecordPortActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Attendance records: the institution's courses on the left; picking one shows its attendance
 * (counts, then one line per lesson) for the student in the "userId" extra, or for every student
 * when there is none.
 */
public class AttendanceRecordActivity extends SplitActivityBase {

    /**
     * The subview of the course picked last; replaced on every selection.
     */
    protected AttendanceRecordSubview recordSubview;
    /**
     * Runs parallel to the left list's lines: line n of the list is courses.get(n), which
     * onItemClick relies on.
     */
    protected final List<SArrangedCourse> courses = new ArrayList<>();

    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, PortChooser.chooseActivity(AttendanceRecordActivity.class, AttendanceRecordPortActivity.class));
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(i.c(R.string.courses_attendance_record));
        new CourseListPage(this) {
            @Override
            protected void load() {
                // The session user's institution id selects the courses; the three nulls and the
                // numbers 0 and 100 are passed through as they are.
                CourseService.courseApi.getArrangedCourses(AppConfig.AppSession.user.instId, null, null, null, 0, 100,
                        (ArrangedCourseResponse r, Exception e) -> {
                            if (!check(r, e, i.c(R.string.courses_load_failed))) {
                                return;
                            }
                            // Cleared before refilling, so a reload doesn't append to the old
                            // entries and break the index match with the lines.
                            courses.clear();
                            List<String> items = new ArrayList<>();
                            // A null course list counts as empty, so the no-course text shows.
                            for (SArrangedCourse course : r.courses != null ? r.courses : new ArrayList<SArrangedCourse>()) {
                                courses.add(course);
                                items.add(course.title);
                            }
                            showLines(items, i.c(R.string.courses_no_course));
                        });
            }

            @Override
            protected void onItemClick(int position) {
                onCourseSelected(courses.get(position));
            }
        }.attachTo(leftContainer);
    }

    protected void onCourseSelected(SArrangedCourse selectedItem) {
        // Removes the previous course's subview before the new one is attached.
        clientLayout.removeAllViews();
        // The userId extra may be null, which asks for every student.
        recordSubview = new AttendanceRecordSubview(this, getIntent().getStringExtra("userId"), selectedItem);
        recordSubview.attachTo(clientLayout);
    }

    /**
     * One course's attendance: a line with the attended / leave / absent counts, then one line
     * per lesson.
     */
    public static class AttendanceRecordSubview extends CourseListPage {

        private final String userId;
        private final SArrangedCourse course;

        public AttendanceRecordSubview(BaseActivity activity, String userId, SArrangedCourse course) {
            super(activity);
            this.userId = userId;
            this.course = course;
        }

        @Override
        protected void load() {
            CourseService.courseApi.getAttendanceRecords(course.id, userId, (AttendanceRecordResponse r, Exception e) -> {
                if (!check(r, e, i.c(R.string.courses_load_failed))) {
                    return;
                }
                List<String> items = new ArrayList<>();
                // The first line holds the counts, so record lines start at position 1, not 0; the
                // format receives attendence, leave and absenteeism in that order.
                items.add(String.format(i.c(R.string.courses_attendance_counts), r.attendence, r.leave, r.absenteeism));
                if (r.records != null) {
                    for (SUserAttendanceRecord record : r.records) {
                        // Each line is the lecture start time, two spaces and the status, or only
                        // the time and spaces when the status is null.
                        items.add(record.lectureStartTime + "  " + (record.lectureStatus != null ? record.lectureStatus : ""));
                    }
                }
                // The counts line is always present, so the list passed here is never empty.
                showLines(items, "");
            });
        }
    }
}
