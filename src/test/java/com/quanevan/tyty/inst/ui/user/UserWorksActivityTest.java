/*
 * Checks the my-works list, fed by the social service's UserShares answer for user u1. The menu
 * item opens the list, and each share row starts a screen chosen by its contentType. An EduStory
 * share opens UserRecordActivity, which loads its content from the media service and shows the
 * teacher's review line. Screens are built from the intents their callers recorded, and list rows
 * are awaited by idling the main looper. findList and findText walk the view tree depth first and
 * return the first match.
 */
package com.quanevan.tyty.inst.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.UserRecordActivity;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** My works (J28): the menu opens the user's works; a custom homework opens its review, another work its viewer. */
@RunWith(RobolectricTestRunner.class)
public class UserWorksActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The user id becomes part of the shares path, so the answers below use
        // /share/UserShares/u1.
        AppConfig.AppSession.currentUser.userId = "u1";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns view itself when it is a ListView, otherwise the first ListView found among its
     * children in order, or null when there is none; the loop stops at the first match.
     */
    private static ListView findList(View view) {
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            found = findList(((ViewGroup) view).getChildAt(n));
        }
        return found;
    }

    @Test
    public void menuOpensMyWorksAndEachWorkOpensItsViewer() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the intent is recorded here; the works screen is built from it after the answer is
        // registered.
        MainItemDispatcher.start(app, eMainItemActionType.my_work);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserWorksActivity.class.getName(), started.getComponent().getClassName());

        // Registered before the screen is built, so the answer is ready when the list request is
        // sent.
        backend.answer("GET", "/share/UserShares/u1", "{\"code\":200,\"shares\":[{\"shareId\":\"s1\",\"title\":\"Task answer\",\"contentType\":\"CustomAnswer\"},"
                + "{\"shareId\":\"s2\",\"title\":\"My story\",\"contentType\":\"EduStory\"}]}");
        UserWorksActivity screen = Robolectric.buildActivity(UserWorksActivity.class, started).setup().get();
        ListView list = findList(screen.getWindow().getDecorView());
        long end = System.currentTimeMillis() + 10000;
        // Header and footer views are subtracted from the list count to get the data rows; the
        // loop polls for up to 10 seconds until both shares are there.
        while (list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(backend.last("GET", "/share/UserShares/u1"));
        // performItemClick positions include header views, so the first share sits at index
        // headers and the second at headers + 1.
        int headers = list.getHeaderViewsCount();
        list.performItemClick(null, headers, 0);
        // A CustomAnswer share opens the homework review screen.
        assertEquals(CustomeHomeworkReviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, headers + 1, 1);
        // An EduStory share opens UserRecordActivity with the share serialized under the SShare
        // extra; shareId s2 confirms that the clicked row's share was passed.
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserRecordActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("s2", ((SShare) viewer.getSerializableExtra("SShare")).shareId);
    }

    @Test
    public void aWorkOpensWithItsContentAndComment() throws Exception {
        // The viewer fetches the share's content from the media service, so this test points that
        // service at the stub as well.
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        // The share carries contentId c9 and a review with a reviewer nickname and scoreTeacher
        // 95; both must reach the viewer.
        backend.answer("GET", "/share/UserShares/u1", "{\"code\":200,\"shares\":[{\"shareId\":\"s2\",\"title\":\"My story\",\"contentType\":\"EduStory\","
                + "\"contentId\":\"c9\",\"review\":{\"user\":{\"nickname\":\"Ms Li\"},\"scoreTeacher\":95}}]}");
        backend.answer("GET", "/Content/c9", "{\"code\":200,\"showDetails\":{\"id\":\"c9\",\"title\":\"Three little pigs\"}}");
        // Built without the menu intent; the list request still uses user u1 from the session.
        UserWorksActivity screen = Robolectric.buildActivity(UserWorksActivity.class).setup().get();
        ListView list = findList(screen.getWindow().getDecorView());
        local.test.MainLooper.waitFor(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The viewer is built from the intent the list recorded for the clicked share.
        View viewer = Robolectric.buildActivity(UserRecordActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // The title comes from the /Content/c9 answer, so wait until it is shown.
        local.test.MainLooper.waitFor(() -> findText(viewer, "Three little pigs") != null);
        assertNotNull(findText(viewer, "Three little pigs"));
        // The expected line joins the description string resource read through i.c, a colon, the
        // reviewer nickname, two spaces and the score 95 with its suffix; findText compares whole
        // texts, so spacing must match exactly.
        assertNotNull(findText(viewer, solid.ren.skinlibrary.b.i.c(com.quanevan.tyty.inst.R.string.description_d_ping) + ": Ms Li  95分"));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. Unlike
     * findViewsWithText, it takes no substring or case-insensitive match, and it returns null when
     * nothing matches.
     */
    private static View findText(View view, String text) {
        View found = view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString()) ? view : null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            found = findText(((ViewGroup) view).getChildAt(n), text);
        }
        return found;
    }
}
