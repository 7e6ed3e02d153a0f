/*
 * Drives the teach flow from two entries: CourseOpener.open for course c1, and the course hub's
 * series tab listing an arranged course of a given lecture type. Either way the started intent
 * builds TeachFlowActivity, and the test waits until shown gives the page label plus the first
 * text of the current step. The bottom bar's children are used by index: 0 is the menu, 2 the page
 * label, 3 next. The tests step through lessons, turn slides before the step, release queued IM
 * commands only on going live, and leave an offline course for preparation.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;
import android.widget.ListView;

import com.quanevan.ilive.bean.IMCustomMsgBase;
import com.quanevan.ilive.bean.TIMResult;
import com.quanevan.ilive.bean.eCmdType;
import com.quanevan.ilive.manager.CourseIMManager;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.course.CourseActivity;
import com.quanevan.tyty.inst.ui.opw.ui.preparation.PrepareLessonActivity;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import solid.ren.skinlibrary.b.i;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.opener.CourseOpener;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import local.backend.BackendStub;

/** Teach a course (J4): the opener loads its lessons, the teach flow shows them step by step. */
@RunWith(RobolectricTestRunner.class)
public class TeachFlowActivityTest {

    /**
     * First child of the bottom menu layout; the tests rely on its children's order.
     */
    private static ViewGroup bar(TeachFlowActivity flow) {
        return (ViewGroup) ((ViewGroup) flow.findViewById(R.id.lesson_flow_bottom_menu_layout)).getChildAt(0);
    }

    /** The page number, then the first line of the shown step view (its picture url). */
    private static String shown(TeachFlowActivity flow) {
        // Null until the container holds a step view with children, so waitFor can poll on it.
        ViewGroup main = (ViewGroup) ((ViewGroup) flow.findViewById(R.id.teach_flow_container)).getChildAt(0);
        if (main == null || main.getChildCount() == 0) {
            return null;
        }
        return ((TextView) bar(flow).getChildAt(2)).getText() + " "
                + ((TextView) ((ViewGroup) main.getChildAt(0)).getChildAt(0)).getText();
    }

    /** Opens course c1 answering the lessons given, as the course screens do. */
    private static TeachFlowActivity open(String lessons) throws Exception {
        // Every call adds a fixed second lesson l2, so one lesson given yields two pages and the
        // label reads 1/2.
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        backend.answer("GET", "/CourseLessons/c1", "{\"code\":200,\"simpleLessons\":[" + lessons
                + ",{\"lessonId\":\"l2\",\"snapshotUrl\":\"http://img/2.png\"}]}");
        BaseActivity course = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CourseOpener.open(course, "c1", null, null, true);
        Intent[] started = new Intent[1];
        // Waits until the opener has fetched the lessons and started the flow.
        waitFor(() -> (started[0] = shadowOf(course).getNextStartedActivity()) != null);
        assertNotNull(backend.last("GET", "/CourseLessons/c1"));
        // The lessons are already fetched, so the stub is stopped before the flow is built.
        backend.stop();
        TeachFlowActivity flow = Robolectric.buildActivity(TeachFlowActivity.class, started[0]).setup().get();
        waitFor(() -> shown(flow) != null);
        return flow;
    }

    /**
     * Depth first; returns the first ListView whose first item equals the text, or null.
     */
    private static ListView listShowing(View view, String item) {
        if (view instanceof ListView && ((ListView) view).getCount() > 0 && item.equals(((ListView) view).getItemAtPosition(0))) {
            return (ListView) view;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            ListView found = listShowing(((ViewGroup) view).getChildAt(n), item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the class's series course (arranged with this lecture type) on the course hub's series
     * tab, as the course entry opens the hub, and returns the teach flow it opens.
     */
    private static TeachFlowActivity openSeriesCourse(BackendStub backend, String lectureType) throws Exception {
        // The course list and the lessons come from different services, so both base URLs point at
        // the one stub.
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.instId = "i1";
        // Turns on the series tab; tearDown turns it off again.
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasSeriesCourses", true));
        backend.answer("GET", "/course/Inst/i1/ArrangedCourses", "{\"code\":200,\"courses\":[{\"id\":\"c1\",\"title\":\"Phonics\",\"lectureType\":\""
                + lectureType + "\",\"group\":{\"id\":\"g1\",\"title\":\"Class A\"}}]}");
        backend.answer("GET", "/CourseLessons/c1", "{\"code\":200,\"simpleLessons\":[{\"lessonId\":\"l1\",\"bookTitle\":\"Unit 1\",\"snapshotUrl\":\"http://img/1.png\"}]}");
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("fromCourse", 1);
        CourseActivity hub = Robolectric.buildActivity(CourseActivity.class, entry).setup().get();
        // Called before the search, since the list is looked for on the course tab.
        hub.ensureCourseTabShown();
        View root = hub.getWindow().getDecorView();
        waitFor(() -> listShowing(root, "Phonics") != null);
        ListView list = listShowing(root, "Phonics");
        // Clicks position 0, the Phonics course, as a user tap on the row would.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(TeachFlowActivity.class.getName(), started[0].getComponent().getClassName());
        TeachFlowActivity flow = Robolectric.buildActivity(TeachFlowActivity.class, started[0]).setup().get();
        waitFor(() -> shown(flow) != null);
        return flow;
    }

    @After
    public void tearDown() {
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasSeriesCourses", false));
        // The IM manager is a shared singleton, so leaving its course keeps queued commands from
        // reaching the next test.
        CourseIMManager.getInstance().quitCourse();
    }

    /** A live series course goes live with its class: queued commands then reach the class group. */
    @Test
    public void aSeriesCourseGoesLiveInItsClassGroup() throws Exception {
        BackendStub backend = new BackendStub(null).start();
        TeachFlowActivity flow = openSeriesCourse(backend, "one_to_many_live");
        // With the stub stopped and the IM course quit, nothing is joined, so sendCmd can only
        // queue and sent stays empty.
        backend.stop();
        CourseIMManager.getInstance().quitCourse();
        List<TIMResult> sent = new ArrayList<>();
        CourseIMManager.getInstance().sendCmd(new IMCustomMsgBase(eCmdType.OPEN_WB, 1L, "t1"), sent::add);
        assertTrue(sent.isEmpty());
        ArrayList<View> live = new ArrayList<>();
        flow.getWindow().getDecorView().findViewsWithText(live, i.c(R.string.teach_tool_live), View.FIND_VIEWS_WITH_TEXT);
        // Tapping the live tool joins the class group and sends the queued command, giving exactly
        // one result.
        live.get(0).performClick();
        assertEquals(1, sent.size());
    }

    /** An offline series course: the flow's menu leaves for the preparation of the course's lessons. */
    @Test
    public void anOfflineSeriesCourseOpensItsPreparation() throws Exception {
        BackendStub backend = new BackendStub(null).start();
        TeachFlowActivity flow = openSeriesCourse(backend, "offline");
        // Child 0 of the bar is the menu.
        bar(flow).getChildAt(0).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(flow).getNextStartedActivity()) != null);
        backend.stop();
        assertEquals(PrepareLessonActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("c1", started[0].getStringExtra("lectureId"));
        // Leaving for preparation also finishes the flow.
        assertTrue(flow.isFinishing());
        PrepareLessonActivity preparation = Robolectric.buildActivity(PrepareLessonActivity.class, started[0]).setup().get();
        ArrayList<View> picture = new ArrayList<>();
        // The preparation lists the lesson's snapshot picture address as text, so the wait ends
        // once that text is found.
        waitFor(() -> { preparation.getWindow().getDecorView().findViewsWithText(picture, "http://img/1.png", View.FIND_VIEWS_WITH_TEXT); return !picture.isEmpty(); });
    }

    @Test
    public void opensTheCourseLessonsAndStepsThroughThem() throws Exception {
        // One lesson plus the fixed l2 gives two pages; the title is taken from bookTitle.
        TeachFlowActivity flow = open("{\"lessonId\":\"l1\",\"bookTitle\":\"Unit 1\",\"snapshotUrl\":\"http://img/1.png\"}");
        assertEquals("Unit 1", ((TextView) flow.findViewById(R.id.teach_flow_title)).getText().toString());
        assertEquals("1/2 http://img/1.png", shown(flow));
        // Next moves the label from 1/2 to 2/2 and shows l2's picture.
        bar(flow).getChildAt(3).performClick();
        assertEquals("2/2 http://img/2.png", shown(flow));
    }

    /** On a slide step, next turns the board's slides first and leaves the step after the last. */
    @Test
    public void nextTurnsTheSlidesBeforeTheStep() throws Exception {
        // A slide step with 3 pages: two taps on next move from the first to the third slide, so
        // the label reads 3/4 (three slides plus l2); one more tap leaves the step for l2,
        // labelled 2/2.
        TeachFlowActivity flow = open("{\"lessonId\":\"l1\",\"lectureContent\":{\"txTranscodeUrl\":\"http://ppt/1\",\"pages\":3}}");
        bar(flow).getChildAt(3).performClick();
        bar(flow).getChildAt(3).performClick();
        assertEquals("3/4 http://ppt/1", shown(flow));
        bar(flow).getChildAt(3).performClick();
        assertEquals("2/2 http://img/2.png", shown(flow));
    }
}
