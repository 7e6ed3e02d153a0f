/*
 * Builds the class course screen for group g1 while the stub serves two arranged courses of
 * institution i1, one in g1 and one in g2, and expects only the g1 course in the list. The list
 * lookup and the wait for items come from TeacherCourseActivityTest.
 */
package com.quanevan.tyty.inst.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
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

/** One class's courses (J16): only the courses arranged for the class are listed. */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseActivityTest {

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
    public void listsOnlyTheClassesCourses() throws Exception {
        // c1 belongs to g1 and c2 to g2, so filtering by the GroupId extra must drop Art and leave
        // a count of 1.
        backend.answer("GET", "/course/Inst/i1/ArrangedCourses", "{\"code\":200,\"courses\":["
                + "{\"id\":\"c1\",\"title\":\"Math\",\"doneNumber\":\"3\",\"number\":\"10\",\"status\":\"doing\",\"group\":{\"id\":\"g1\"}},"
                + "{\"id\":\"c2\",\"title\":\"Art\",\"doneNumber\":\"0\",\"number\":\"5\",\"status\":\"not_start\",\"group\":{\"id\":\"g2\"}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassCourseActivity.class);
        intent.putExtra("GroupId", "g1");
        intent.putExtra("GroupName", "Class 1");
        ClassCourseActivity screen = Robolectric.buildActivity(ClassCourseActivity.class, intent).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        assertNotNull(list);
        TeacherCourseActivityTest.waitFor(list);
        assertEquals(1, list.getAdapter().getCount());
        // The item begins with title, two spaces, then doneNumber/number, which gives Math  3/10
        // from 3 and 10; the rest of the string is not checked.
        assertEquals(true, ((String) list.getAdapter().getItem(0)).startsWith("Math  3/10"));
    }
}
