/*
 * Exercises the course hub as reached from the main menu. The open helper starts a menu entry from
 * a bare BaseActivity through MainItemDispatcher, checks which hub class was launched, builds that
 * hub from the recorded intent and waits for a visible, filled list. Before opening, each test
 * sets the orientation through ScreenMode and sets the user's role. Together these decide the hub
 * class (CourseActivity in landscape, CoursePortActivity in portrait) and the path queried.
 * tearDown resets both because they are static and shared across tests.
 */
package com.quanevan.tyty.inst.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanevan.ScreenMode;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.inst.ui.course.progress.CourseDetailActivity;
import com.quanevan.tyty.inst.ui.course.remark.RemarkActivity;
import com.quanevan.tyty.qpinst.ui.course.timetable.MyTimetableActivityQP;
import com.quanevan.tyty.qpinst.ui.course.CoursePortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import local.backend.BackendStub;

/** Course hub (J1): the course menu entry opens the hub, whose first page shows what the backend answers. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // The institution and user ids set here appear in the stubbed paths, as in
        // /course/Inst/i1/ArrangedCourses and /lecture/User/u1/Lectures.
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.instId = "i1";
        AppConfig.AppSession.user.userId = "u1";
    }

    @After
    public void tearDown() {
        AppConfig.AppSession.user.role = null;
        ScreenMode.setPortrait(false);
        backend.stop();
    }

    /**
     * Returns the first visible list that has at least one item. The class assertion fails when
     * the dispatcher launched a different screen than the one expected.
     */
    private ListView open(eMainItemActionType entry, Class<? extends Activity> expected) throws Exception {
        Activity home = Robolectric.buildActivity(com.quanevan.common.UI.activity.BaseActivity.class).setup().get();
        MainItemDispatcher.start(home, entry);
        // This is the intent the dispatcher passed to startActivity. Building the hub from it is
        // what delivers its extras to the hub.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Activity hub = Robolectric.buildActivity(expected, started).setup().get();
        // the list of the shown tab (a tab's list stays in the hub, hidden, once it was shown)
        ListView[] list = new ListView[1];
        // The found list goes into a one-element array because a lambda cannot assign a local.
        // Requiring a non-null adapter with a count above zero waits for the backend answer to be
        // shown, not just for the view to exist.
        local.test.MainLooper.waitFor(() -> (list[0] = shownList(hub.getWindow().getDecorView())) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0);
        return list[0];
    }

    /**
     * Depth-first search that gives up on any view that is not VISIBLE, together with its subtree.
     * A hidden tab's list is therefore never returned even though it stays in the hierarchy; among
     * visible lists, the first in child order wins.
     */
    private static ListView shownList(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof check in the loop condition ends the loop at once for a plain View, so
        // the cast is never reached for it.
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            ListView found = shownList(((ViewGroup) view).getChildAt(n));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void landscapeManagerSeesTheInstitutionsCourses() throws Exception {
        // Landscape plus groupAdmin routes the courseManage entry to CourseActivity, which lists
        // the institution's arranged courses.
        ScreenMode.setPortrait(false);
        AppConfig.AppSession.user.role = eGroupRole.groupAdmin;
        // The id arrives as the JSON number 5; the detail intent below must carry it as the string
        // "5".
        backend.answer("GET", "/course/Inst/i1/ArrangedCourses", "{\"code\":200,\"courses\":[{\"id\":5,\"title\":\"Piano\"}]}");
        ListView list = open(eMainItemActionType.courseManage, CourseActivity.class);
        assertEquals("Piano", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        // The list's context is the hub activity, so the intent started by the item click is
        // recorded on the hub's shadow.
        Intent detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("courseId"));
    }

    @Test
    public void landscapeTeachersLessonOpensItsRemark() throws Exception {
        ScreenMode.setPortrait(false);
        AppConfig.AppSession.user.role = eGroupRole.groupTeacher;
        backend.answer("GET", "/lecture/User/u1/Lectures", "{\"code\":200,\"lectures\":[{\"id\":7,\"title\":\"Violin\",\"startTime\":\"09:00\"}]}");
        ListView list = open(eMainItemActionType.course, CourseActivity.class);
        list.performItemClick(null, 0, 0);
        Intent remark = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(RemarkActivity.class.getName(), remark.getComponent().getClassName());
        // The lecture travels as a Serializable extra under kLecture, and its id 7 from the JSON
        // must survive the trip.
        assertEquals(7, ((SLecture) remark.getSerializableExtra("kLecture")).id);
    }

    @Test
    public void portraitTeacherSeesTodaysTimetable() throws Exception {
        // In portrait the same course entry is expected to open CoursePortActivity instead.
        ScreenMode.setPortrait(true);
        AppConfig.AppSession.user.role = eGroupRole.groupTeacher;
        backend.answer("GET", "/lecture/User/u1/Lectures", "{\"code\":200,\"lectures\":[{\"title\":\"Violin\",\"startTime\":\"09:00\",\"endTime\":\"10:00\"}]}");
        ListView list = open(eMainItemActionType.course, CoursePortActivity.class);
        // Each item reads as start, " - ", end, two spaces, then the title, for example "09:00 -
        // 10:00  Violin".
        assertEquals("09:00 - 10:00  Violin", list.getAdapter().getItem(0));
        assertNotNull(backend.last("GET", "/lecture/User/u1/Lectures"));
    }

    @Test
    public void portraitHubWithTheChargeModuleShowsTheChargeNote() throws Exception {
        ScreenMode.setPortrait(true);
        AppConfig.AppSession.user.role = eGroupRole.groupTeacher;
        // featureConfig is static state, so the finally block switches the charge module off again
        // even when an assertion fails.
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("chargeModule", true));
        try {
            backend.answer("GET", "/lecture/User/u1/Lectures", "{\"code\":200,\"lectures\":[{\"title\":\"Violin\"}]}");
            // open returns the list, and the list's context is how the hub activity is reached.
            Activity hub = (Activity) open(eMainItemActionType.course, CoursePortActivity.class).getContext();
            assertEquals(View.VISIBLE, hub.findViewById(R.id.charege_note_btn).getVisibility());
            // Clicking course_today_tea is expected to start MyTimetableActivityQP.
            hub.findViewById(R.id.course_today_tea).performClick();
            assertEquals(MyTimetableActivityQP.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppConfig.featureConfig.applyConfig(Collections.singletonMap("chargeModule", false));
        }
    }
}
