/*
 * Drives the remark list screen against a local backend stub. setUp points the social service base
 * URL at the stub and fills the static session with a token and user id. The test scripts one GET
 * reply, builds the activity and reads the first adapter row. tearDown clears the token and stops
 * the stub, so later tests do not start with them.
 */
package com.quanevan.tyty.qpinst.ui.course.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import local.backend.BackendStub;

/** Lecture remarks (J5): the list asks for the user's class remarks and shows them. */
@RunWith(RobolectricTestRunner.class)
public class RemarkListActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.AppSession.user.userId = "u1";
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void showsTheRemarksOfTheUsersClasses() throws Exception {
        // The stubbed reply carries one lecture, and the row asserted below is its startTime, then
        // two spaces, then its title.
        backend.answer("GET", "/remark/Remarks", "{\"code\":200,\"lectures\":[{\"title\":\"Lesson 3\",\"startTime\":\"2026-01-02\"}]}");
        RemarkListActivity screen = Robolectric.buildActivity(RemarkListActivity.class).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        assertNotNull(list);
        TeacherCourseActivityTest.waitFor(list);
        assertEquals("2026-01-02  Lesson 3", list.getAdapter().getItem(0));
        // last returns the recorded request for that method and path, so its query shows which
        // filters the screen sent.
        String query = backend.last("GET", "/remark/Remarks").query;
        assertTrue(query, !query.contains("categoryId") && query.contains("source=fromClass"));
    }
}
