/*
 * Starts from a course id in the intent, asks the presenter for the course and its leave comment,
 * and fills text views as the presenter calls back. Once the course arrives with a class, it asks
 * for the class title and attaches a multi-choice student list. The course field and studentList
 * are set only at that point, so the header actions that read them expect the course to have
 * loaded. Every student action reads the ticked rows through picked, which maps checked positions
 * to the students list by index.
 */
package com.quanevan.tyty.inst.ui.course.progress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.UserListResponse;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.social.model.course.CourseListResponse;
import com.quanevan.service.social.model.course.SArrangedCourse;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.course.CourseDetailNewActivityPresenter;
import com.quanevan.tyty.inst.ui.course.CourseDetailView;
import com.quanevan.tyty.inst.ui.course.AskOffRecordActivity;
import com.quanevan.tyty.inst.ui.course.CourseStatusHelper;
import com.quanevan.tyty.inst.ui.course.CourseTypeActivity;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;
import com.quanevan.tyty.inst.ui.course.deal.way.CourseDealActivity;
import com.quanevan.tyty.inst.ui.course.deal.way.finish.FinishCourseActivity;
import com.quanevan.tyty.inst.ui.course.dialog.ScheduleCourseSelectUserDialog;
import com.quanevan.tyty.inst.ui.mine.HelpLessonsActivity;
import com.quanevan.tyty.inst.ui.mine.LessonListActivity;
import com.quanevan.tyty.inst.ui.select.user.SelectUserParameterBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import solid.ren.skinlibrary.b.i;

/**
 * One arranged course: title, progress, students and status, its class titles and the leave
 * comment (loaded through CourseDetailNewActivityPresenter), then the students of its class. The
 * header's buttons act on the course and the ticked students: schedule it for them, finish their
 * courses or undo that, see a leave record, enrol one, and open the course types and help lessons.
 */
public class CourseDetailActivity extends ViewBaseActivity<CourseDetailView, CourseDetailNewActivityPresenter> implements CourseDetailView {

    /**
     * Entry point: the course id travels as the "courseId" extra, which onCreate reads back.
     */
    public static void start(Activity activity, String courseId) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    private TextView courseText;
    private TextView commentText;
    private TextView groupText;
    private LinearLayout body;
    /**
     * Null until showArrangedCourse receives a course; the header actions read its id, title,
     * number, group and lecture type.
     */
    private SArrangedCourse course;
    /**
     * Filled by StudentsPage through showUsers; picked pairs its entries with the list rows by
     * index.
     */
    private final List<SUser> students = new ArrayList<>();
    /**
     * Points at StudentsPage's ListView once that page exists; picked treats null as nothing
     * ticked.
     */
    private ListView studentList;

    @Override
    protected CourseDetailNewActivityPresenter createPresenter() {
        return new CourseDetailNewActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeaderAction header = new HeaderAction(i.c(R.string.button_skjd));
        setHeader(header);
        header.addButton(R.string.title_course_scheduling).setOnClickListener(v -> schedule());
        header.addButton(R.string.button_course_jk).setOnClickListener(v -> finishCourses(true));
        header.addButton(R.string.button_course_cxjk).setOnClickListener(v -> finishCourses(false));
        // The leave record opens for this course's id and the first ticked student.
        header.addButton(R.string.courses_leave_record).setOnClickListener(v -> withStudent(s -> AskOffRecordActivity.start(this, course.id, s.userId)));
        header.addButton(R.string.courses_enrol).setOnClickListener(v -> withStudent(this::enrol));
        // Passes a null group when the course has not loaded yet.
        header.addButton(R.string.button_course_type).setOnClickListener(v -> CourseTypeActivity.start(this, course != null ? course.group : null));
        header.addButton(R.string.courses_help_lessons).setOnClickListener(v -> {
            if (course != null) {
                LessonListActivity.launch(this, HelpLessonsActivity.class, course.id);
            }
        });
        body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        courseText = new TextView(this);
        commentText = new TextView(this);
        groupText = new TextView(this);
        body.addView(courseText);
        body.addView(groupText);
        body.addView(commentText);
        getBodyLayout().addView(body);
        // Both loads use the same id; their results come back through showArrangedCourse and
        // showLeaveComment.
        String courseId = getIntent().getStringExtra("courseId");
        presenter.loadArrangedCourse(courseId);
        presenter.loadLeaveComment(courseId);
    }

    @Override
    public void showGroupTitles(String groupTitles) {
        groupText.setText(groupTitles == null ? "" : groupTitles);
    }

    @Override
    public void showLeaveComment(String comment) {
        commentText.setText(TextUtils.isEmpty(comment) ? "" : comment);
    }

    @Override
    public void showArrangedCourse(SArrangedCourse c) {
        if (c == null) {
            return;
        }
        course = c;
        // Example: a course titled Piano with 3 of 10 lessons done and 8 students shows four
        // lines: Piano, 3/10, 8, then the status text.
        courseText.setText(c.title + "\n" + c.doneNumber + "/" + c.number + "\n" + c.studentNumber + "\n" + CourseStatusHelper.getStatusText(c.status));
        // Without a class id, neither the class titles nor the student list are loaded, so no
        // student can be ticked.
        if (c.group != null && c.group.id != null) {
            presenter.loadGroupTitles(java.util.Collections.singletonList(c.group.id));
            // The page loads the class members itself and is placed below the text views in body.
            new StudentsPage(c.group.id).attachTo(body);
        }
    }

    /** The students of the course's class; several can be ticked. */
    private class StudentsPage extends CourseListPage {
        private final String groupId;

        StudentsPage(String groupId) {
            super(CourseDetailActivity.this);
            this.groupId = groupId;
        }

        @Override
        protected void onCreateContent() {
            super.onCreateContent();
            // Exposes this page's ListView to the activity, so picked can read which rows are
            // checked.
            studentList = listView;
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            // Replaces the adapter with one that uses a checkable row layout over the same lines,
            // so that rows show tick boxes.
            adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, lines);
            listView.setAdapter(adapter);
        }

        @Override
        protected void load() {
            // Asks for up to 100 members of the class, starting at offset 0.
            CourseService.social.getGroupUsers(groupId, eGroupQueryType.groupMember, 0, 100, (UserListResponse r, Exception e) -> {
                if (!check(r, e, i.c(R.string.description_hqsj))) {
                    return;
                }
                // Refills students from the response, so their indexes line up with the rows that
                // picked reads.
                showUsers(students, r.users, "");
            });
        }
    }

    private List<SUser> picked() {
        List<SUser> picked = new ArrayList<>();
        // The loop ends at once while studentList is null; each checked position n selects
        // students.get(n), e.g. rows 0 and 2 give the first and third student.
        for (int n = 0; studentList != null && n < students.size(); n++) {
            if (studentList.isItemChecked(n)) {
                picked.add(students.get(n));
            }
        }
        return picked;
    }

    /** Runs the action for the first ticked student; asks for one when none is ticked. */
    private void withStudent(Consumer<SUser> action) {
        List<SUser> picked = picked();
        if (picked.isEmpty()) {
            showToast(i.c(R.string.title_select_stu));
        } else {
            // Only the first ticked student is used, even when several are ticked.
            action.accept(picked.get(0));
        }
    }

    /** The first ticked student's courses, the unfinished ones ticked to finish, or the finished ones to undo. */
    private void finishCourses(boolean finish) {
        // finish true opens the screen for finishing and false for undoing; the result callback
        // does nothing.
        withStudent(s -> FinishCourseActivity.start(this, finish, s.userId, UserNameUtils.getDisplayName(s), course.id, course.title, (code, data) -> { }));
    }

    /**
     * Unlike withStudent, scheduling takes every ticked student.
     */
    private void schedule() {
        List<SUser> picked = picked();
        if (picked.isEmpty()) {
            showToast(i.c(R.string.title_select_stu));
            return;
        }
        SelectUserParameterBase.SchduleCourseParameter parameter = new SelectUserParameterBase.SchduleCourseParameter();
        // Copies the course's id, name, lesson count and lecture type into the parameter the
        // dialog receives.
        parameter.courseId = course.id;
        parameter.courseName = course.title;
        parameter.number = course.number;
        parameter.lectureType = course.lectureType;
        ScheduleCourseSelectUserDialog.show(this, picked, parameter, (code, data) -> { });
    }

    /** The deal form gets the course with its price tiers from the institution's course list. */
    private void enrol(SUser student) {
        // Searches the institution's courses by this course's title, taking up to 100 results.
        CourseService.courseApi.getCourses(AppConfig.AppSession.user.instId, course.title, 0, 100, (CourseListResponse r, Exception e) -> {
            // Starts from a bare argument with only id, title and number, which is used when the
            // search fails or finds no matching id.
            SCourseArgu argu = new SCourseArgu();
            argu.id = course.id;
            argu.title = course.title;
            argu.number = course.number;
            for (SCourseArgu found : r != null && r.courses != null ? r.courses : new ArrayList<SCourseArgu>()) {
                // Only an exact id match replaces the argument, since a title search can return
                // other courses; the last match wins.
                if (course.id.equals(found.id)) {
                    argu = found;
                }
            }
            // Opens the deal form to enrol the student in this single course; the completion
            // callback does nothing.
            CourseDealActivity.starter.enroll(this, student, Collections.singletonList(argu), ok -> { });
        });
    }
}
