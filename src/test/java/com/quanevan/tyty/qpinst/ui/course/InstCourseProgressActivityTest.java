/*
 * Covers the arranged-course progress screen for an institution admin, with every request going to
 * a local stub. The first test opens the screen from a start intent, waits for the list, and
 * removes a course through its row's delete button and the confirm dialog. It then searches, once
 * with an empty field and once with text. The second test closes the screen while a removal is
 * still in flight and checks that the done toast still appears. Session fields set in setUp decide
 * the institution in the request path.
 */
package com.quanevan.tyty.qpinst.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.qpinst.ui.course.progress.CourseViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;
import local.test.MainLooper;
import solid.ren.skinlibrary.b.i;

/** Course progress (J3): opened from the menu, it lists, searches (a blank search only warns) and removes arranged courses. */
@RunWith(RobolectricTestRunner.class)
public class InstCourseProgressActivityTest {

    /**
     * The i1 in this path must match the instId set in setUp, since the screen builds the path
     * from the session's institution.
     */
    private static final String PATH = "/course/Inst/i1/ArrangedCourses";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The session user is global and read by the screen; the admin role is set here and
        // cleared in tearDown.
        AppConfig.AppSession.user.instId = "i1";
        AppConfig.AppSession.user.role = eGroupRole.groupAdmin;
    }

    @After
    public void tearDown() {
        AppConfig.AppSession.user.role = null;
        backend.stop();
    }

    /**
     * Waits up to 10 s, idling the main looper, until the latest request for this method and path
     * has the given text in its query, then asserts it. Only the most recent matching request
     * counts.
     */
    private void idleUntil(String method, String path, String query) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while ((backend.last(method, path) == null || !backend.last(method, path).query.contains(query)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(backend.last(method, path).query.contains(query));
    }

    @Test
    public void listsSearchesAndRemovesCourses() throws Exception {
        com.quanevan.common.UI.activity.BaseActivity home = Robolectric.buildActivity(com.quanevan.common.UI.activity.BaseActivity.class).setup().get();
        // the portrait course hub's more menu opens it
        InstCourseProgressActivity.start(home);
        // start only issues an intent; it is read back and checked to target the progress screen
        // before the screen is built from it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(InstCourseProgressActivity.class.getName(), started.getComponent().getClassName());

        // Registered before building the screen, because the list is requested during setup.
        backend.answer("GET", PATH, "{\"code\":200,\"courses\":[{\"id\":5,\"title\":\"Piano\",\"number\":\"10\",\"doneNumber\":\"3\"}]}");
        InstCourseProgressActivity screen = Robolectric.buildActivity(InstCourseProgressActivity.class, started).setup().get();
        // Reuses the list lookup and the wait from TeacherCourseActivityTest in the same package.
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        // The screen asks only for offline lectures.
        assertTrue(backend.last("GET", PATH).query.contains("lectureType=offline"));

        View row = list.getAdapter().getView(0, null, list);
        // The row's tag is a CourseViewHolder, which gives direct access to the title and the
        // delete button.
        assertEquals("Piano", ((CourseViewHolder) row.getTag()).titleText.getText().toString());
        ((CourseViewHolder) row.getTag()).deleteButton.performClick();
        // The delete answer only has to exist before confirming, since the dialog alone sends
        // nothing; the negative button is the one that confirms removal.
        backend.answer("DELETE", "/course/ArrangedCourse/5", "{\"code\":200}");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A removal sends removeAll=true in its query.
        idleUntil("DELETE", "/course/ArrangedCourse/5", "removeAll=true");

        // The search field is found as the third child (index 2) of the close icon's parent, so
        // this depends on that layout's child order.
        EditText search = (EditText) ((ViewGroup) screen.findViewById(com.quanevan.tyty.inst.R.id.search_close_iv).getParent()).getChildAt(2);
        // Searching with the field still empty must only show a toast; nothing is checked to be
        // sent.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast text must equal i.c of the description_qsrkcmcjxss string.
        assertEquals(i.c(com.quanevan.tyty.inst.R.string.description_qsrkcmcjxss), ShadowToast.getTextOfLatestToast());
        search.setText("Pia");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With text present, the list is requested again with search=Pia in the query.
        idleUntil("GET", PATH, "search=Pia");
    }

    /** A remove answer that arrives after the screen was closed is only acknowledged. */
    @Test
    public void aRemoveAnsweredAfterTheScreenClosedIsDropped() throws Exception {
        // Both answers are registered up front, because the screen is built straight away with no
        // start intent.
        backend.answer("GET", PATH, "{\"code\":200,\"courses\":[{\"id\":5,\"title\":\"Piano\",\"number\":\"10\",\"doneNumber\":\"3\"}]}");
        backend.answer("DELETE", "/course/ArrangedCourse/5", "{\"code\":200}");
        ActivityController<InstCourseProgressActivity> screen = Robolectric.buildActivity(InstCourseProgressActivity.class).setup();
        ListView list = TeacherCourseActivityTest.findList(screen.get().getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        ((CourseViewHolder) list.getAdapter().getView(0, null, list).getTag()).deleteButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The screen is destroyed right after confirming, so the DELETE answer arrives after it is
        // gone.
        screen.pause().stop().destroy();

        String done = i.c(com.quanevan.tyty.inst.R.string.message_sckc);
        // The done toast must still show even though the screen is closed; the wait polls until
        // the latest toast equals i.c of message_sckc.
        MainLooper.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // Asserted again, because the wait returning does not by itself fail the test if the toast
        // never appeared.
        assertEquals(done, ShadowToast.getTextOfLatestToast());
    }
}
