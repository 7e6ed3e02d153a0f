/*
 * Drives the clock-in activities list screen against a backend stub bound to the social service
 * URL, with the current user set to t1 so the list path ends in `/User/t1`. `idleUntil`
 * interleaves main-looper runs with short sleeps so responses from the stub's threads can post
 * back. `shows` and `find` walk the view tree depth-first for an exact text match. Tests cover a
 * listed row with the one-key check, a search cancelled back to the full list, and a list request
 * that gets no registered answer.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Clock-in activities: my clock-ins are listed; the one-key check checks them all and says so; cancel ends a search. */
@RunWith(RobolectricTestRunner.class)
public class ClockInActivitiesActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The user id is part of every list path the stub answers and the tests query, so it must
        // be set before the screen loads.
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() {
        // Stopped after every test so each test's stub starts with no answers or recorded requests
        // from the previous one.
        backend.stop();
    }

    /**
     * Returns true if this view or any descendant is a TextView whose text equals `text` exactly;
     * a partial match does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            if (shows(((ViewGroup) view).getChildAt(n), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns after 10 s whether or not `done` holds, so a timeout surfaces as the assertion that
     * follows rather than as an exception here.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void listsClockInsAndChecksThemAll() throws Exception {
        // A single ongoing serial clock-in; its title is what the wait below looks for to know the
        // list has rendered.
        backend.answer("GET", "/share/PublishedAssignments/Inst/User/t1", "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"Daily reading\","
                + "\"workcellType\":\"serial\",\"workcellStatus\":\"ongoing\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-20\",\"totalDays\":\"20\",\"completedDays\":\"5\"}]}");
        backend.answer("PUT", "/workcell/Batch/Check", "{\"code\":200}");
        org.robolectric.android.controller.ActivityController<ClockInActivitiesActivity> controller = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        ClockInActivitiesActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> shows(root, "Daily reading"));
        assertNotNull(backend.last("GET", "/share/PublishedAssignments/Inst/User/t1"));

        screen.findViewById(R.id.layout_check).performClick();
        // Waits for both the check request and a toast, since the toast follows the response and
        // is read in the next assertion.
        idleUntil(() -> backend.last("PUT", "/workcell/Batch/Check") != null && ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(backend.last("PUT", "/workcell/Batch/Check"));
        assertEquals(i.c(R.string.message_course_czcg), ShadowToast.getTextOfLatestToast());
        // The check reloads the list; its answer must arrive before the backend stops.
        idleUntil(() -> backend.requests().stream().filter(r -> r.path.endsWith("/User/t1")).count() >= 2);
        // A short real sleep and one more idle let the reload's response be delivered and handled
        // before the controller and the stub shut down.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Closed, so the list's notifications (a later test publishes one) no longer reach it.
        controller.pause().stop().destroy();
    }

    @Test
    public void cancelClearsTheSearchAndReloads() throws Exception {
        // An empty list is enough here; the test only follows the query parameter the list request
        // carries.
        backend.answer("GET", "/share/PublishedAssignments/Inst/User/t1", "{\"code\":200,\"shares\":[]}");
        org.robolectric.android.controller.ActivityController<ClockInActivitiesActivity> controller = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        idleUntil(() -> backend.last("GET", "/share/PublishedAssignments/Inst/User/t1") != null);
        find(root, i.c(R.string.button_s_suo)).performClick();
        RenameDialog search = (RenameDialog) ShadowDialog.getLatestDialog();
        search.getEditText().setText("Reading");
        // The dialog's OK button is found by the platform's own "ok" string in the dialog's
        // window, not in the activity's.
        find(search.getWindow().getDecorView(), controller.get().getString(android.R.string.ok)).performClick();
        // The search term must reach the list request's query. `String.valueOf` guards a null
        // query while polling.
        idleUntil(() -> String.valueOf(backend.last("GET", "/share/PublishedAssignments/Inst/User/t1").query).contains("Reading"));

        find(root, i.c(R.string.button_q_xiao)).performClick();
        // After cancel, the latest list request no longer carries the term, meaning the list
        // reloaded unfiltered.
        idleUntil(() -> !String.valueOf(backend.last("GET", "/share/PublishedAssignments/Inst/User/t1").query).contains("Reading"));
        assertFalse(String.valueOf(backend.last("GET", "/share/PublishedAssignments/Inst/User/t1").query).contains("Reading"));
        // Only the one search dialog has been shown, so cancel clears the search without reopening
        // the dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RenameDialog).count());
        // The search button is back, so cancel also restored the toolbar.
        assertNotNull(find(root, i.c(R.string.button_s_suo)));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void unansweredListLeavesTheScreenUp() throws Exception {
        // No answer is registered for the list path, so this checks only that the request is made
        // and the screen does not finish once it settles.
        org.robolectric.android.controller.ActivityController<ClockInActivitiesActivity> controller = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        idleUntil(() -> backend.last("GET", "/share/PublishedAssignments/Inst/User/t1") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * Like `shows`, but returns the first matching view in depth-first order, or null. The loop
     * stops as soon as a child yields a match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        View found = null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            found = find(((ViewGroup) view).getChildAt(n), text);
        }
        return found;
    }
}
