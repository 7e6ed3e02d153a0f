/*
 * Runs the message centre screen in Robolectric against a local backend stub that serves both the
 * social and the message services. Each test queues canned JSON answers, builds the screen, and
 * polls the main looper with waitFor until the expected text appears or a request is logged. One
 * test checks the notices query and the read mark on the homework tab. One checks that an activity
 * link gets the session token only when it points under the app pages base URL. One publishes a
 * notice as a group admin, and findText and tapRow find views by their shown text and click list
 * rows.
 */
package com.quanevan.tyty.qpinst.ui.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.activity.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Message centre: school notices are fetched and shown; the homework tab loads messages and marks the newest read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityPortTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // Both service bases point at the same stub, so one answer table serves moments and
        // messages.
        ServiceUrls.instance.MessageServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsNoticesAndMarksHomeworkMessagesRead() throws Exception {
        backend.answer("GET", "/community/Moments", "{\"code\":200,\"moments\":[{\"id\":\"7\",\"title\":\"Sports day\",\"content\":\"Friday 9am\"}]}");
        backend.answer("GET", "/message/Messages", "{\"code\":200,\"messages\":[{\"id\":\"m1\",\"workcellTitle\":\"Reading\",\"content\":\"Checked\"}]}");
        // The read endpoint carries the message id in its path, so only m1's read call has an
        // answer.
        backend.answer("POST", "/message/Messages/Read/m1", "{\"code\":200}");

        MessageCenterActivityPort screen = Robolectric.buildActivity(MessageCenterActivityPort.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Waits for the notice content before checking the query, since the request and its answer
        // are asynchronous.
        waitFor(() -> findText(root, "Friday 9am") != null);
        assertTrue(backend.last("GET", "/community/Moments").query.contains("momentType=inst_notice"));

        findText(root, screen.getString(com.quanevan.tyty.inst.R.string.title_zytx)).performClick();
        // !noneMatch is the same as anyMatch. The read mark is sent only after the messages load,
        // so the wait covers both the shown title and at least one logged read request.
        waitFor(() -> findText(root, "Reading") != null && !backend.requests().stream().noneMatch(r -> r.path.startsWith("/message/Messages/Read")));
        assertNotNull(findText(root, "Checked"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.startsWith("/message/Messages/Read/m1")));
    }

    @Test
    public void activityNoticeSendsTheSessionOnlyToOwnPages() throws Exception {
        backend.answer("GET", "/community/Moments", "{\"code\":200,\"moments\":[]}");
        // Two activity messages: m1's noticeUrl is under the stub's own URL, while m2's is under
        // another host.
        backend.answer("GET", "/message/Messages", "{\"code\":200,\"messages\":[{\"id\":\"m1\",\"noticeType\":\"activity\",\"content\":\"Own\",\"noticeUrl\":\"" + backend.url() + "/act\"},"
                + "{\"id\":\"m2\",\"noticeType\":\"activity\",\"content\":\"Foreign\",\"noticeUrl\":\"http://other.example/act\"}]}");
        backend.answer("POST", "/message/Messages/Read/m1", "{\"code\":200}");
        // Setting the app pages base to the stub URL makes m1's link count as an own page; it is
        // set before the screen is built.
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        MessageCenterActivityPort screen = Robolectric.buildActivity(MessageCenterActivityPort.class).setup().get();
        View root = screen.getWindow().getDecorView();
        findText(root, screen.getString(com.quanevan.tyty.inst.R.string.title_qtxx)).performClick();
        // Waiting for the second row means both rows are in the list before they are tapped.
        waitFor(() -> findText(root, "Foreign") != null);

        tapRow(findText(root, "Own"));
        // The own-page link gains a "&token=" parameter, while the foreign link must come back
        // unchanged.
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra(HomePageActivity.EXTRA_URL).contains("&token="));
        tapRow(findText(root, "Foreign"));
        assertEquals("http://other.example/act", shadowOf(screen).getNextStartedActivity().getStringExtra(HomePageActivity.EXTRA_URL));
    }

    @Test
    public void publishesANoticeWithTheTypedText() throws Exception {
        backend.answer("GET", "/community/Moments", "{\"code\":200,\"moments\":[]}");
        backend.answer("POST", "/community/Moment", "{\"code\":200}");
        // The session user is static state, so the admin role is put back to null in finally;
        // otherwise later tests would see an admin.
        com.quanevan.tyty.common.app.AppConfig.AppSession.user.role = com.quanevan.service.social.model.eGroupRole.groupAdmin;
        try {
            MessageCenterActivityPort screen = Robolectric.buildActivity(MessageCenterActivityPort.class).setup().get();
            String word = solid.ren.skinlibrary.b.i.c(com.quanevan.tyty.inst.R.string.button_f_bu);
            waitFor(() -> findText(screen.getWindow().getDecorView(), word) != null);
            View publish = findText(screen.getWindow().getDecorView(), word);
            // A non-zero size shows the publish button has been laid out, not only added to the
            // tree.
            assertTrue(publish.getWidth() > 0 && publish.getHeight() > 0);
            publish.performClick();
            android.content.Intent next = shadowOf(screen).getNextStartedActivity();
            // Robolectric records started activities but does not launch them, so the editor is
            // built from the recorded intent.
            com.quanevan.tyty.inst.ui.group.PublishContentActivity editor = Robolectric.buildActivity(
                    com.quanevan.tyty.inst.ui.group.PublishContentActivity.class, next).setup().get();
            // Relies on the editor's text field being the second child of the parent of the view
            // showing the publish word.
            android.widget.EditText content = (android.widget.EditText) ((ViewGroup) findText(editor.getWindow().getDecorView(), word).getParent()).getChildAt(1);
            content.setText("No school on Monday");
            findText(editor.getWindow().getDecorView(), word).performClick();
            waitFor(() -> backend.last("POST", "/community/Moment") != null);
            assertTrue(backend.last("POST", "/community/Moment").body.contains("No school on Monday"));
        } finally {
            com.quanevan.tyty.common.app.AppConfig.AppSession.user.role = null;
        }
    }

    /**
     * Treats the text's parent as the row and the row's parent as the ListView, then fires the
     * list's item click with the row's position and id 0.
     */
    private static void tapRow(View text) {
        View row = (View) text.getParent();
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /**
     * Unlike MainLooper.waitFor, this version fails with "timed out" if the condition is still
     * false after 10000 ms. Each round idles the main looper and then sleeps 10 ms so worker
     * threads can post their answers.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Searches depth first, parent before children, and returns the first shown TextView whose
     * text equals the argument exactly, or null if none matches. isShown also needs every ancestor
     * to be visible.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText())) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
