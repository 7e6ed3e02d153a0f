/*
 * Checks the students' course lessons screen. The stub answers the institution's member list and
 * one student's period, and the screen joins the two into one row per student. A tap on that row
 * must open the attendance record for that student. setUp sets static state (base URL, token,
 * institution id) and tearDown clears the token, so each test starts the same way.
 */
package com.quanevan.tyty.qpinst.ui.course.stucourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.AttendanceRecordActivity;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;
import local.test.MainLooper;
import solid.ren.skinlibrary.b.i;

/** Students' course lessons (J14): the summary tab lists the institution's students with their courses' lessons. */
@RunWith(RobolectricTestRunner.class)
public class StuCourseLessonActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.AppSession.user.instId = "i1";
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void summaryListsTheStudentsWithTheirLessons() throws Exception {
        backend.answer("GET", "/group/i1/Users", "{\"code\":200,\"users\":[{\"userId\":\"s1\",\"nickname\":\"Tom\"}]}");
        // The two courses have numbers 10 and 5, so the summary is expected with a course count of
        // 2 and a lesson total of 15 (10 + 5).
        backend.answer("GET", "/course/Student/s1/Period", "{\"code\":200,\"studentPeriod\":{\"courseList\":["
                + "{\"id\":\"c1\",\"title\":\"Math\",\"number\":\"10\"},{\"id\":\"c2\",\"title\":\"Art\",\"number\":\"5\"}]}}");
        StuCourseLessonActivity screen = Robolectric.buildActivity(StuCourseLessonActivity.class).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        assertNotNull(list);
        // The expected text is built from the string resource the screen formats, so the check
        // follows changes to the resource text; the nickname comes first, then two spaces.
        String summary = "Tom  " + String.format(i.c(R.string.courses_student_summary), 2, 15);
        // Polls until there is exactly one row equal to the summary, which needs both stubbed
        // replies to have been handled.
        MainLooper.waitFor(() -> list.getAdapter().getCount() == 1 && summary.equals(list.getAdapter().getItem(0)));
        assertEquals(summary, list.getAdapter().getItem(0));
        assertTrue(backend.last("GET", "/group/i1/Users").query.contains("queryType=groupMember"));
        // A null view and id 0 are enough here; position 0 is Tom's row, whose user id s1 must go
        // into the started intent.
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttendanceRecordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("userId"));
    }
}
