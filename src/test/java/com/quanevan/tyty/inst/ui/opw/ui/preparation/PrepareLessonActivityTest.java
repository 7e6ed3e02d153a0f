/*
 * Drives lecture preparation against a local stub backend. CourseOpener.prepare fetches the
 * lecture's lessons from the media service and then starts PrepareLessonActivity, which lists the
 * lessons and can switch its pager to the classroom page. setUp points the media service base url
 * at the stub, so every request in the test gets one of the answers registered with answer;
 * tearDown stops the stub. Responses arrive asynchronously, so the test polls: it runs pending
 * main-looper tasks until the expected screen or rows appear.
 */
package com.quanevan.tyty.inst.ui.opw.ui.preparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.opener.CourseOpener;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Prepare a lecture (J5): its lessons load, the preparation page shows them, then the classroom. */
@RunWith(RobolectricTestRunner.class)
public class PrepareLessonActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        // Set before any activity is built, so the lesson request goes to the stub.
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void preparesTheLectureThenGoesToClass() throws Exception {
        // Registered before prepare is called, so the first request already finds its answer; the
        // single lesson's snapshotUrl is the text checked on the preparation page below.
        backend.answer("GET", "/CourseLessons/lec1", "{\"code\":200,\"simpleLessons\":["
                + "{\"lessonId\":\"l1\",\"bookTitle\":\"Unit 1\",\"snapshotUrl\":\"http://img/1.png\"}]}");
        BaseActivity course = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CourseOpener.prepare(course, "lec1");
        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds. Each pass runs pending main-thread work, checks whether the
        // caller started a screen, then sleeps 10 ms so the request can complete.
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(course).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(backend.last("GET", "/CourseLessons/lec1"));
        assertEquals(PrepareLessonActivity.class.getName(), started.getComponent().getClassName());

        PrepareLessonActivity screen = Robolectric.buildActivity(PrepareLessonActivity.class, started).setup().get();
        ViewGroup steps = screen.findViewById(R.id.pre_teach_flow_container);
        end = System.currentTimeMillis() + 10000;
        // The first child of the steps container gets its rows only after the screen's own lesson
        // load completes, so wait until it has at least one child.
        while (((ViewGroup) steps.getChildAt(0)).getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ViewGroup step = (ViewGroup) ((ViewGroup) steps.getChildAt(0)).getChildAt(0);
        assertEquals("http://img/1.png", ((TextView) step.getChildAt(0)).getText().toString());

        // Clicking the go-to-classroom control must move the class pager to index 1; one idle lets
        // the click's posted work run.
        screen.findViewById(R.id.rl_goto_classroom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager2) screen.findViewById(R.id.mClassViewPager)).getCurrentItem());
    }
}
