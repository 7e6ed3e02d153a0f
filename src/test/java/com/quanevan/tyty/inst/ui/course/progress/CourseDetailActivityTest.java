/*
 * Drives CourseDetailActivity for course c1 against a BackendStub and checks both what it renders
 * and where its buttons lead. The first test gathers all TextView text in the window and polls
 * until the group title and leave comment appear. The others share openWithTwoStudentsTicked,
 * which loads the course and its class members, waits for the two-row list and ticks both rows.
 * The buttons are then found by their text, and each started intent is checked for its target and
 * extras. The scheduling and room-picking screens are built from those intents to follow the flow
 * further.
 */
package com.quanevan.tyty.inst.ui.course.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.AskOffRecordActivity;
import com.quanevan.tyty.inst.ui.course.CourseTypeActivity;
import com.quanevan.tyty.inst.ui.course.ScheduleToCourseActivity;
import com.quanevan.tyty.inst.ui.course.ShowHelpPicActivity;
import com.quanevan.tyty.inst.ui.course.deal.way.CourseDealActivity;
import com.quanevan.tyty.inst.ui.course.deal.way.finish.FinishCourseActivity;
import com.quanevan.tyty.inst.ui.mine.HelpLessonsActivity;
import com.quanevan.tyty.qpinst.ui.course.SelectRoomLayoutActivityPort;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import local.backend.BackendStub;
import local.test.MainLooper;
import solid.ren.skinlibrary.b.i;

/** Course detail (J2): the arranged course, its class title and the leave comment are shown. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        // u1 is the signed-in user; the leave comment request must name it in its query.
        AppConfig.AppSession.user.userId = "u1";
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    /**
     * Appends the text of every TextView, which also covers buttons and edit fields, each followed
     * by a newline, in depth-first order. The newline lets a test match two neighbouring views as
     * one string, such as "Math\n3/10".
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                collect(((ViewGroup) view).getChildAt(n), out);
            }
        }
    }

    @Test
    public void showsCourseClassAndLeaveComment() throws Exception {
        // The course answer names group g1, and the class title is expected to come from the
        // separate /group/g1 answer.
        backend.answer("GET", "/course/ArrangedCourse/c1", "{\"code\":200,\"course\":{\"id\":\"c1\",\"title\":\"Math\","
                + "\"doneNumber\":\"3\",\"number\":\"10\",\"status\":\"doing\",\"group\":{\"id\":\"g1\"}}}");
        backend.answer("GET", "/course/c1/LeaveComment", "{\"code\":200,\"comment\":\"Away on Friday\"}");
        backend.answer("GET", "/group/g1", "{\"code\":200,\"group\":{\"id\":\"g1\",\"title\":\"Class 1\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseId", "c1");
        CourseDetailActivity screen = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        String shown = "";
        long end = System.currentTimeMillis() + 10000;
        // The loop stops once both later answers are on screen or after ten seconds. The course
        // title and progress are checked only afterwards.
        while (!(shown.contains("Class 1") && shown.contains("Away on Friday")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            StringBuilder sb = new StringBuilder();
            collect(screen.getWindow().getDecorView(), sb);
            shown = sb.toString();
        }
        // The title view must come directly before the view showing done over total: doneNumber 3
        // and number 10 render as 3/10.
        assertTrue(shown, shown.contains("Math\n3/10"));
        assertTrue(shown, shown.contains("Class 1"));
        assertTrue(shown, shown.contains("Away on Friday"));
        assertTrue(backend.last("GET", "/course/c1/LeaveComment").query.contains("userId=u1"));
    }

    /**
     * Depth-first search for a Button whose text equals i.c(text). Returns null when none matches.
     */
    private static Button button(View view, int text) {
        if (view instanceof Button && i.c(text).contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            Button found = button(((ViewGroup) view).getChildAt(n), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Children are searched before the view itself. Because a Spinner is also a ViewGroup, its own
     * children are looked at first, and the spinner is returned only when none of them is one.
     */
    private static Spinner spinner(View view) {
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            Spinner found = spinner(((ViewGroup) view).getChildAt(n));
            if (found != null) {
                return found;
            }
        }
        return view instanceof Spinner ? (Spinner) view : null;
    }

    /** The detail of course c1 (class g1) with its students s1 and s2 ticked. */
    private CourseDetailActivity openWithTwoStudentsTicked() throws Exception {
        // The institution id i1 is needed later by the enrol flow, whose course request goes to
        // /course/Inst/i1/Courses.
        AppConfig.AppSession.user.instId = "i1";
        backend.answer("GET", "/course/ArrangedCourse/c1", "{\"code\":200,\"course\":{\"id\":\"c1\",\"title\":\"Math\",\"number\":\"10\","
                + "\"lectureType\":\"live\",\"group\":{\"id\":\"g1\"}}}");
        backend.answer("GET", "/group/g1/Users", "{\"code\":200,\"users\":[{\"userId\":\"s1\",\"nickname\":\"Tom\"},{\"userId\":\"s2\",\"nickname\":\"Ann\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseId", "c1");
        CourseDetailActivity screen = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // Waits until the visible list holds both members, which come from the /group/g1/Users
        // answer.
        MainLooper.waitFor(() -> {
            ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
            return list != null && list.getAdapter().getCount() == 2;
        });
        ListView students = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        assertEquals("Tom", students.getAdapter().getItem(0));
        // The member request must ask for queryType=groupMember.
        assertTrue(backend.last("GET", "/group/g1/Users").query.contains("queryType=groupMember"));
        // Both rows are ticked. The buttons act on the checked rows, and those that take one
        // student are expected to use the first, s1.
        students.setItemChecked(0, true);
        students.setItemChecked(1, true);
        return screen;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void schedulesTheCourseForTheTickedStudents() throws Exception {
        CourseDetailActivity screen = openWithTwoStudentsTicked();
        // The scheduling button asks for confirmation first. Confirming starts
        // ScheduleToCourseActivity with the ticked ids in row order.
        button(screen.getWindow().getDecorView(), R.string.title_course_scheduling).performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.button_q_ding).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScheduleToCourseActivity.class.getName(), started.getComponent().getClassName());
        // The ids travel as a Serializable List under kUserIds, and String.valueOf of it gives
        // "[s1, s2]".
        assertEquals("[s1, s2]", String.valueOf((List<String>) started.getSerializableExtra("kUserIds")));

        backend.answer("POST", "/course/c1/Arrange", "{\"code\":200}");
        ScheduleToCourseActivity schedule = Robolectric.buildActivity(ScheduleToCourseActivity.class, started).setup().get();
        View form = schedule.getWindow().getDecorView();
        // Picking a class layout starts a room picker. Its intent is kept so the picker's result
        // can be fed back to the form later.
        button(form, R.string.description_select_classlayout_mode).performClick();
        Intent pick = shadowOf(schedule).getNextStartedActivity();
        SelectRoomLayoutActivityPort room = Robolectric.buildActivity(SelectRoomLayoutActivityPort.class, pick).setup().get();
        // iv_icon must open the help picture screen.
        room.findViewById(R.id.iv_icon).performClick();
        assertEquals(ShowHelpPicActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // Clicking the first room sets the picker's result. The result is then handed to the
        // schedule form by hand, as the separately built activities are not linked.
        TeacherCourseActivityTest.findList(room.getWindow().getDecorView()).performItemClick(null, 0, 0);
        shadowOf(schedule).receiveResult(pick, shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        // Entry 20 of the form's first spinner is chosen; the body check below expects a time
        // ending in " 10:00".
        spinner(form).setSelection(20);
        button(form, R.string.title_course_scheduling).performClick();
        // The form finishing is taken as the sign that the arrange answer was handled.
        MainLooper.waitFor(schedule::isFinishing);
        String body = backend.last("POST", "/course/c1/Arrange").body;
        // The body must carry both ids, number 10 from the course answer, and speaker as the
        // layout of the room picked.
        assertTrue(body, body.contains("\"userIds\":[\"s1\",\"s2\"]") && body.contains("\"number\":\"10\"")
                && body.contains(" 10:00\"") && body.contains("\"classLayoutType\":\"speaker\""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void finishesUndoesAndEnrolsTheFirstTickedStudent() throws Exception {
        CourseDetailActivity screen = openWithTwoStudentsTicked();
        // button_course_jk opens FinishCourseActivity for the first ticked student only, together
        // with the course id.
        button(screen.getWindow().getDecorView(), R.string.button_course_jk).performClick();
        Intent finish = shadowOf(screen).getNextStartedActivity();
        assertEquals(FinishCourseActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("s1", finish.getStringExtra(FinishCourseActivity.EXTRA_USER_ID));
        assertEquals("Tom", finish.getStringExtra(FinishCourseActivity.EXTRA_NICKNAME));
        assertEquals("c1", finish.getStringExtra(FinishCourseActivity.EXTRA_COURSE_ID));
        button(screen.getWindow().getDecorView(), R.string.button_course_cxjk).performClick();
        // button_course_cxjk opens the same screen with EXTRA_IS_FINISH false. Passing true as the
        // lookup default makes a missing extra fail the check.
        assertEquals(false, shadowOf(screen).getNextStartedActivity().getBooleanExtra(FinishCourseActivity.EXTRA_IS_FINISH, true));

        // The enrol flow loads the institution's courses before starting the deal screen, so this
        // answer is registered first and the started intent is waited for.
        backend.answer("GET", "/course/Inst/i1/Courses", "{\"code\":200,\"courses\":[{\"id\":\"c1\",\"title\":\"Math\","
                + "\"coursePrices\":[{\"price\":1000.0,\"periodCount\":10}]}]}");
        button(screen.getWindow().getDecorView(), R.string.courses_enrol).performClick();
        Intent[] deal = new Intent[1];
        MainLooper.waitFor(() -> (deal[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(CourseDealActivity.class.getName(), deal[0].getComponent().getClassName());
        // The deal intent carries the first ticked student under kUser and the loaded courses,
        // with their prices, under kCourses.
        assertEquals("s1", ((SUser) deal[0].getSerializableExtra("kUser")).userId);
        SCourseArgu course = ((List<SCourseArgu>) deal[0].getSerializableExtra("kCourses")).get(0);
        assertEquals(1000.0, course.coursePrices.get(0).price, 0.001);
    }

    @Test
    public void opensTheLeaveRecordCourseTypesAndHelpLessonsWithTheirData() throws Exception {
        CourseDetailActivity screen = openWithTwoStudentsTicked();
        View root = screen.getWindow().getDecorView();
        // Each of these buttons starts its screen at once, so the intent is read straight after
        // the click without waiting.
        button(root, R.string.courses_leave_record).performClick();
        Intent leave = shadowOf(screen).getNextStartedActivity();
        assertEquals(AskOffRecordActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals("c1", leave.getStringExtra("courseId"));
        assertEquals("s1", leave.getStringExtra("userId"));
        button(root, R.string.button_course_type).performClick();
        Intent types = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseTypeActivity.class.getName(), types.getComponent().getClassName());
        // Course types receive the class as an SGroupInfo whose id g1 comes from the course
        // answer.
        assertEquals("g1", ((SGroupInfo) types.getSerializableExtra("groupInfo")).id);
        button(root, R.string.courses_help_lessons).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelpLessonsActivity.class.getName(), help.getComponent().getClassName());
        // The help lessons screen receives the course id, which is read back with
        // HashUtil.getExtra for String.
        assertEquals("c1", HashUtil.getExtra(help, String.class));
    }
}
