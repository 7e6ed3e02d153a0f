/*
 * Drives the phone hub's completion tab against a local HTTP stub and follows one member's row
 * into that member's task screen. setUp switches ScreenMode to portrait and points the social
 * service base URL at the stub. tearDown switches portrait off and stops the stub, so later tests
 * do not run on the phone layout. Canned answers are registered before any activity is built,
 * because the screens send their requests while being set up. Two helpers support the test: one
 * idles the main looper while polling, and one walks the view tree.
 */
package com.quanevan.tyty.qpinst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.ScreenMode;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.LSCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import local.backend.BackendStub;

/** On a phone, a member's row on the hub's completion tab opens that member's tasks of today (the user goes through HashUtil). */
@RunWith(RobolectricTestRunner.class)
public class AllTasksActivityPortTest {
    /**
     * Request path for member u1's published assignments; the test answers it and later reads back
     * the query the task screen sent to it.
     */
    private static final String PATH = "/share/PublishedAssignments/Inst/User/u1";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        ScreenMode.setPortrait(true);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() { ScreenMode.setPortrait(false); backend.stop(); }

    /**
     * Polls for up to ten seconds, idling the main looper on each pass so posted callbacks and
     * delivered network results run, then sleeping 10 ms. It returns the final check, so a timeout
     * yields false for the caller's assertTrue to report.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /**
     * Depth-first search for the first shown view of the given type whose text starts with the
     * prefix, or the first shown one of that type when text is null. A non-null text needs type to
     * be a TextView kind, because the view is cast to read it.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        T found = type.isInstance(view) && view.isShown() && (text == null || ((TextView) view).getText().toString().startsWith(text)) ? type.cast(view) : null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) found = find(((ViewGroup) view).getChildAt(n), type, text);
        return found;
    }

    @Test
    public void memberRowOpensTheMembersTasksOnThePhone() throws Exception {
        backend.answer("GET", "/user/Ranking", "{\"code\":200,\"userStats\":[{\"index\":1,\"user\":{\"userId\":\"u1\",\"nickname\":\"Li Lei\"}}]}");
        backend.answer("GET", PATH, "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"Read aloud\",\"workcellStatus\":\"ongoing\"}]}");
        AssignHomeworkPortActivity hub = Robolectric.buildActivity(AssignHomeworkPortActivity.class).setup().get();
        ((ButtonsContainer) hub.findViewById(R.id.scrollview)).getLayout().getChildAt(3).performClick();
        // Child 3 of the hub's button strip was just clicked to open the completion tab; its
        // ranking list is the first shown ListView in the window.
        ListView ranks = find(hub.getWindow().getDecorView(), ListView.class, null);
        // The ranking adapter fills asynchronously from the /user/Ranking answer, so the test
        // waits for at least one row before clicking.
        assertTrue(await(() -> ranks.getAdapter() != null && ranks.getAdapter().getCount() > 0));
        ranks.performItemClick(null, 0, 0);
        // The row click only records the started intent; the task screen is then built from that
        // intent.
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(AllTasksActivityPort.class.getName(), opened.getComponent().getClassName());

        AllTasksActivityPort tasks = Robolectric.buildActivity(AllTasksActivityPort.class, opened).setup().get();
        assertTrue(await(() -> find(tasks.getWindow().getDecorView(), TextView.class, "Read aloud") != null));
        // The task screen must ask for today's range: the recorded query has to carry a startDate
        // equal to LSCalendarView.today().
        assertTrue(backend.last("GET", PATH).query.contains("startDate=" + LSCalendarView.today()));
    }
}
