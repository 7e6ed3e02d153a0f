/*
 * Tests the finish-courses screen against a BackendStub. open registers the course list answer and
 * starts FinishCourseActivity with the student, nickname, title and finish flag as extras. It
 * waits for the list request, then drains the main looper a while longer so the answer is
 * rendered. Buttons are found by their shown text through findText, and the confirm dialog is
 * reached through ShadowDialog. A PUT to the student's Ended path is the visible result, and its
 * absence shows a refusal.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Finish a student's courses (J7): the unfinished course is picked, confirmed and sent as ended. */
@RunWith(RobolectricTestRunner.class)
public class FinishCourseActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The token lives on the shared ServiceUrls.instance, which is why tearDown sets it back
        // to null.
        ServiceUrls.instance.user.token = "T-1";
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    /**
     * Depth-first search for a shown Button whose text equals the given string. contentEquals
     * compares against the CharSequence directly, and isShown skips buttons in hidden parts of the
     * tree. Returns null when nothing matches, so a missing button shows up as a
     * NullPointerException at the click.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                View found = findText(((ViewGroup) view).getChildAt(n), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private FinishCourseActivity open(String courses) throws Exception {
        // The courses argument is spliced into the answer as raw JSON, so callers pass an array
        // literal such as [].
        backend.answer("GET", "/course/InfoAndState", "{\"code\":200,\"courses\":" + courses + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinishCourseActivity.class);
        intent.putExtra(FinishCourseActivity.EXTRA_IS_FINISH, true);
        intent.putExtra(FinishCourseActivity.EXTRA_USER_ID, "u1");
        intent.putExtra(FinishCourseActivity.EXTRA_NICKNAME, "Tom");
        intent.putExtra(FinishCourseActivity.EXTRA_COURSE_TITLE, "Math");
        FinishCourseActivity screen = Robolectric.buildActivity(FinishCourseActivity.class, intent).setup().get();
        // Seeing the request only shows it was sent. The twenty further rounds of idling and 10 ms
        // sleeps, about 200 ms, give the answer time to reach the list.
        idleUntil(() -> backend.last("GET", "/course/InfoAndState") != null);
        for (int n = 0; n < 20; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return screen;
    }

    /**
     * Alternates draining the main looper and sleeping 10 ms until the condition holds or ten
     * seconds pass. It returns quietly on timeout, so the caller's next assertion reports the
     * failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void finishesThePickedCourse() throws Exception {
        // One in-progress course that has not ended, with 3 of 10 lectures done, so the list has a
        // single unfinished entry.
        FinishCourseActivity screen = open("[{\"courseId\":\"c1\",\"title\":\"Math\",\"courseStatus\":\"doing\",\"hasClassEnd\":false,"
                + "\"doneLectureCount\":\"3\",\"lectureCount\":\"10\"}]");
        backend.answer("PUT", "/course/User/u1/Ended", "{\"code\":200}");
        findText(screen.getWindow().getDecorView(), i.c(R.string.button_course_jk)).performClick();
        // The click must open a confirmation dialog; the PUT goes out only after that dialog's
        // button_q_ding button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        findText(confirm.getWindow().getDecorView(), i.c(R.string.button_q_ding)).performClick();
        idleUntil(() -> backend.last("PUT", "/course/User/u1/Ended") != null);
        BackendStub.Recorded sent = backend.last("PUT", "/course/User/u1/Ended");
        assertNotNull(sent);
        // The ended=true query and the course id c1 in the body are what mark the course as
        // finished.
        assertTrue(sent.query, sent.query.contains("ended=true"));
        assertTrue(sent.body, sent.body.contains("c1"));
        // The success toast follows the handled answer, so it is waited for as well before
        // comparing.
        idleUntil(() -> i.c(R.string.message_tst_successfully_jk).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(i.c(R.string.message_tst_successfully_jk), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCoursePickedIsRefused() throws Exception {
        // With an empty list nothing can be selected, so the click must only toast and send no
        // PUT.
        FinishCourseActivity screen = open("[]");
        findText(screen.getWindow().getDecorView(), i.c(R.string.button_course_jk)).performClick();
        assertEquals(i.c(R.string.message_tst_please_select_course), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("PUT", "/course/User/u1/Ended"));
    }
}
