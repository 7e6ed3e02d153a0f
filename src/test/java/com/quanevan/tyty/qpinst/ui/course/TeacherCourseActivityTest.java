/*
 * Opens the teacher's course screen for user u1, with a session token set, and checks the lectures
 * it lists from a stubbed answer. Two public static helpers are also used by
 * InstCourseProgressActivityTest. One finds the first ListView in a view tree. The other pumps the
 * main looper until a list's adapter has rows. Global session state is set in setUp, and the token
 * is cleared in tearDown.
 */
package com.quanevan.tyty.qpinst.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Teacher's own courses (J15): the screen asks for the teacher's lectures and lists them. */
@RunWith(RobolectricTestRunner.class)
public class TeacherCourseActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The token and userId live in global session objects; the userId becomes part of the
        // lecture path requested below.
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.AppSession.user.userId = "u1";
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    /**
     * Depth-first search in child index order that returns the first ListView met, or null when
     * the tree holds none.
     */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                ListView found = findList(((ViewGroup) view).getChildAt(n));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns as soon as the adapter has any row, or silently after 10 s, so callers must assert
     * the count themselves.
     */
    public static void waitFor(ListView list) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            // Idling the main looper lets the posted answer callback fill the adapter between
            // sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void listsTheTeachersLectures() throws Exception {
        // The path carries u1 from setUp; one lecture gives one row.
        backend.answer("GET", "/lecture/User/u1/Lectures", "{\"code\":200,\"lectures\":[{\"title\":\"Phonics 1\",\"startTime\":\"09:00\"}]}");
        TeacherCourseActivity screen = Robolectric.buildActivity(TeacherCourseActivity.class).setup().get();
        ListView list = findList(screen.getWindow().getDecorView());
        assertNotNull(list);
        waitFor(list);
        assertEquals(1, list.getAdapter().getCount());
        // A row's item is the start time, two spaces, then the title: "09:00" and "Phonics 1" give
        // "09:00  Phonics 1".
        assertEquals("09:00  Phonics 1", list.getAdapter().getItem(0));
        BackendStub.Recorded sent = backend.last("GET", "/lecture/User/u1/Lectures");
        assertNotNull(sent);
        // The request asks for lectureType=teacherLecture.
        assertEquals(true, sent.query.contains("lectureType=teacherLecture"));
    }
}
