/*
 * Drives the attendance record screen against a local BackendStub. setUp points the social service
 * at the stub and fills the token and institution that the requests use, and the test registers
 * canned answers for the two paths it expects. tearDown clears the token and stops the stub. The
 * test reads the course list first, clicks the course, then polls the record subview until the
 * second answer has been rendered.
 */
package com.quanevan.tyty.inst.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import local.backend.BackendStub;

/** Attendance records (J16): the courses are listed; picking one shows the student's attendance in it. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // A fresh stub for each test keeps one test's answers and recorded requests out of the
        // next.
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        // The institution id i1 is what puts the course request on
        // /course/Inst/i1/ArrangedCourses.
        AppConfig.AppSession.user.instId = "i1";
    }

    @After
    public void tearDown() {
        // The token lives on the shared static ServiceUrls.instance, so it is reset here to keep
        // it out of later tests.
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void showsThePickedCoursesAttendance() throws Exception {
        backend.answer("GET", "/course/Inst/i1/ArrangedCourses", "{\"code\":200,\"courses\":[{\"id\":\"c1\",\"title\":\"Phonics\"}]}");
        backend.answer("GET", "/course/c1/AttendanceRecords",
                "{\"code\":200,\"attendence\":3,\"leave\":1,\"absenteeism\":0,\"records\":[{\"lectureStartTime\":\"12-01 09:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceRecordActivity.class).putExtra("userId", "u1");
        AttendanceRecordActivity screen = Robolectric.buildActivity(AttendanceRecordActivity.class, intent).setup().get();
        ListView courses = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        assertNotNull(courses);
        TeacherCourseActivityTest.waitFor(courses);
        assertEquals("Phonics", courses.getAdapter().getItem(0));

        courses.performItemClick(null, 0, 0);
        // The records answer is handled asynchronously. The loop alternates draining the main
        // looper and sleeping 10 ms until lines appear or ten seconds pass; on timeout the size
        // assertion below fails.
        long end = System.currentTimeMillis() + 10000;
        while (screen.recordSubview.getLines().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One record gives two lines: the record's line sits at index 1, after one line ahead of
        // it, and reads as its start time followed by two spaces.
        assertEquals(2, screen.recordSubview.getLines().size());
        assertEquals("12-01 09:00  ", screen.recordSubview.getLines().get(1));
        // The records request must name the student from the userId extra in its query.
        assertEquals(true, backend.last("GET", "/course/c1/AttendanceRecords").query.contains("userId=u1"));
    }
}
