/*
 * Covers choosing a course for a class and then scheduling it. The helper opens
 * SelectCourseActivity with the group in "kGroupInfo", waits for the course list, taps the first
 * course and returns the intent started as the picker finishes. One test builds
 * ScheduleToCourseActivity from that intent, confirms, and checks that the arrange request names
 * the group and the course's lesson number. The other test checks that a group with no student
 * count still reaches the schedule screen. setUp and tearDown set and clear the shared base URL,
 * token and institution id.
 */
package com.quanevan.tyty.inst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.course.ScheduleToCourseActivity;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import local.backend.BackendStub;
import local.test.MainLooper;

/** Pick a course for a class, then schedule it (J11): the lessons are arranged for the class. */
@RunWith(RobolectricTestRunner.class)
public class SelectCourseActivityTest {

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

    /** Opens the course picker for the class, picks its first course and returns the screen started next. */
    private static Intent pickTheFirstCourseFor(SGroupInfo group) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCourseActivity.class).putExtra("kGroupInfo", group);
        SelectCourseActivity screen = Robolectric.buildActivity(SelectCourseActivity.class, intent).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        list.performItemClick(null, 0, 0);
        // Waiting until the picker is finishing ensures the next started activity has been
        // recorded before it is read.
        MainLooper.waitFor(screen::isFinishing);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void schedulesThePickedCourseForTheClass() throws Exception {
        // The single course c1 carries number "10" and one price. c1 is also the course whose
        // Arrange path is answered below.
        backend.answer("GET", "/course/Inst/i1/Courses", "{\"code\":200,\"courses\":[{\"id\":\"c1\",\"title\":\"Phonics\",\"number\":\"10\",\"coursePrices\":[{\"price\":100}]}]}");
        // The group's dates are answered with only a success code and no dates.
        backend.answer("GET", "/lecture/Group/g1/Dates", "{\"code\":200}");
        backend.answer("POST", "/course/c1/Arrange", "{\"code\":200}");
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.studentCount = "5";
        Intent next = pickTheFirstCourseFor(group);
        assertNotNull(next);
        assertEquals(ScheduleToCourseActivity.class.getName(), next.getComponent().getClassName());

        ScheduleToCourseActivity schedule = Robolectric.buildActivity(ScheduleToCourseActivity.class, next).setup().get();
        // The confirm button is reached by position: the third child of the first child of the
        // body layout. A change to that layout moves it.
        Button confirm = (Button) ((ViewGroup) schedule.getBodyLayout().getChildAt(0)).getChildAt(2);
        confirm.performClick();
        MainLooper.waitFor(schedule::isFinishing);
        BackendStub.Recorded sent = backend.last("POST", "/course/c1/Arrange");
        assertNotNull(sent);
        // The body must carry g1 in groupIds and the course's number "10" from the canned course.
        assertTrue(sent.body, sent.body.contains("\"groupIds\":[\"g1\"]") && sent.body.contains("\"number\":\"10\""));
    }

    @Test
    public void schedulesForAClassWithoutAStudentCount() throws Exception {
        // No Arrange answer is registered, because this test stops once the schedule screen's
        // intent is checked and never confirms.
        backend.answer("GET", "/course/Inst/i1/Courses", "{\"code\":200,\"courses\":[{\"id\":\"c1\",\"title\":\"Phonics\",\"number\":\"10\",\"coursePrices\":[{\"price\":100}]}]}");
        backend.answer("GET", "/lecture/Group/g1/Dates", "{\"code\":200}");
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        // studentCount is left unset here, unlike the test above, where it is "5".
        assertEquals(ScheduleToCourseActivity.class.getName(), pickTheFirstCourseFor(group).getComponent().getClassName());
    }
}
