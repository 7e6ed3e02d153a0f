/*
 * Opens both timetable screens the way the home menu does. A bare host activity hands a menu entry
 * to MainItemDispatcher, and the intent that starts is checked and then used to build the target
 * screen, whose first list row is returned. setUp turns portrait mode on and sets the user id, and
 * tearDown turns portrait off again. One stubbed lecture at a single path answers both screens.
 */
package com.quanevan.tyty.qpinst.ui.course.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.quanevan.ScreenMode;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Timetables (J13): the menu's my-timetable and school-timetable entries show the day's lectures. */
@RunWith(RobolectricTestRunner.class)
public class AllMyTimetableActivityQPTest {

    /**
     * Both screens read this path; its u1 matches the user id set in setUp.
     */
    private static final String PATH = "/lecture/User/u1/Lectures";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        ScreenMode.setPortrait(true);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.userId = "u1";
        backend.answer("GET", PATH, "{\"code\":200,\"lectures\":[{\"title\":\"Violin\",\"startTime\":\"09:00\",\"endTime\":\"10:00\"}]}");
    }

    @After
    public void tearDown() {
        ScreenMode.setPortrait(false);
        backend.stop();
    }

    /**
     * Fails unless the dispatcher accepts the entry and starts exactly the expected activity; the
     * returned row is built from the stubbed lecture.
     */
    private String open(eMainItemActionType entry, Class<? extends Activity> expected) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(MainItemDispatcher.start(home, entry));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, started).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        return (String) list.getAdapter().getItem(0);
    }

    @Test
    public void myTimetableShowsTheTeachersLectures() throws Exception {
        // The row joins startTime and endTime with " - ", then adds two spaces and the title:
        // 09:00 - 10:00  Violin.
        assertEquals("09:00 - 10:00  Violin", open(eMainItemActionType.mySchedule, AllMyTimetableActivityQP.class));
        // Only the my-timetable test checks the query filter; the school timetable test checks the
        // row alone.
        assertTrue(backend.last("GET", PATH).query.contains("lectureType=teacherLecture"));
    }

    @Test
    public void schoolTimetableShowsTheDaysLectures() throws Exception {
        assertEquals("09:00 - 10:00  Violin", open(eMainItemActionType.school_schedule, AllTimetablesActivityQP.class));
    }
}
