/*
 * Exercises the list screen's one-key supervise and one-key comment buttons against one backend
 * stub. The stub serves both the social and the comment base URLs, so the urge request and the
 * batch evaluate request land in the same recorder. Each action is followed until its request is
 * recorded with the expected query and the shared completion toast appears. The toast is reset
 * between actions so the second wait cannot pass on the first one's toast.
 */
package com.quanevan.tyty.inst.ui.homework;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Clock-in activities: one-key supervise urges the class's clock-ins; one-key comment asks for the AI text review. */
@RunWith(RobolectricTestRunner.class)
public class ClockInBatchActionsTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.CommentServiceBaseUrl = backend.url();
        // The current user fixes the list path answered above; an empty list keeps the screen's
        // own reloads trivial.
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void superviseAndCommentAll() throws Exception {
        backend.answer("GET", "/share/PublishedAssignments/Inst/User/t1", "{\"code\":200,\"shares\":[]}");
        backend.answer("PUT", "/workcell/Batch/Urge", "{\"code\":200}");
        backend.answer("GET", "/aicomment/batchEvaluate", "{\"code\":200}");
        ActivityController<ClockInActivitiesActivity> controller = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        ClockInActivitiesActivity screen = controller.get();
        // Both actions end with this same toast text, so the waits compare against it.
        String done = i.c(R.string.message_course_czcg);

        screen.findViewById(R.id.layout_supervision).performClick();
        waitFor(() -> done.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Supervise urges serial clock-ins scoped to the same class, as the query shows.
        assertEquals("queryScope=sameClass&workcellType=serial", backend.last("PUT", "/workcell/Batch/Urge").query);

        // Without the reset the first action's toast would already satisfy the wait below.
        ShadowToast.reset();
        screen.findViewById(R.id.layout_comment).performClick();
        waitFor(() -> backend.last("GET", "/aicomment/batchEvaluate") != null);
        assertEquals("eReviewType=text", backend.last("GET", "/aicomment/batchEvaluate").query);
        // Each poll also advances the looper clock by 500 ms, so delayed work that shows the
        // comment's toast gets to run; a plain idle runs only work already due.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return done.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // Lets the screen's reload answer arrive and be handled before the screen and stub are
        // shut down.
        Thread.sleep(300); // the reload's answer arrives before the screen closes
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }
}
