/*
 * Checks the landscape "all my homework" screen. On start it requests my own assignments and lists
 * each one as title, two spaces, then start and end dates. Tapping a status tab sends a new
 * request carrying that status. The helpers poll the main looper until the last recorded request
 * matches and the expected row is shown.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.ScreenMode;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** All my homework: the "all" tab lists my own assignments; a status tab asks for that status. */
@RunWith(RobolectricTestRunner.class)
public class MyPracticeDetailActivity_HTest {

    /**
     * The last path segment is the user id set in setUp.
     */
    private static final String PATH = "/share/AssignmentsV3/Inst/User/t1";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Only shown TextViews match, so labels in hidden tabs or pages are skipped.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            View found = find(((ViewGroup) view).getChildAt(n), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Polls for up to ten seconds. It returns the latest GET to PATH once its query contains
     * queryPart and, when text is not null, a shown view has that text; it returns null on
     * timeout. Only the most recent request is tested each pass.
     */
    private BackendStub.Recorded await(View root, String text, String queryPart) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            BackendStub.Recorded r = backend.last("GET", PATH);
            if (r != null && r.query.contains(queryPart) && (text == null || find(root, text) != null)) {
                return r;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void listsMyHomeworkByStatus() throws Exception {
        // The row text is built as title, two spaces, start, " - ", end, which is the string
        // awaited below.
        backend.answer("GET", PATH, "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"Read aloud\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-20\"}]}");
        MyPracticeDetailActivity_H screen = Robolectric.buildActivity(MyPracticeDetailActivity_H.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The "all" tab's request is identified by queryScope=onlyMyself in its query.
        assertNotNull(await(root, "Read aloud  2026-12-01 - 2026-12-20", "queryScope=onlyMyself"));

        // The tab is found by its label, the text for R.string.description_jxz. The row check is
        // then skipped by passing null, since the stub gives the same answer.
        find(root, i.c(R.string.description_jxz)).performClick();
        assertTrue(await(root, null, "ongoing") != null);
    }
}
