/*
 * Checks the class rank shown on the class page: the request it sends, that a destroyed page stops
 * reloading on notification 37, and that cancelling a custom range reloads the month rank. Each
 * test starts its own BackendStub and points the social base URL at it; the stub's recorded
 * requests show what the page asked for. Reload counts are taken as differences before and after a
 * notification. That way, pages other tests left open cancel out of the comparison.
 */
package com.quanevan.tyty.inst.ui.group.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import local.backend.BackendStub;
import local.backend.BackendStub.Recorded;
import local.test.MainLooper;
import solid.ren.skinlibrary.b.i;

/** The class page shows the class rank (task completion without achievements) fetched for the class. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheTaskRankOfTheClass() throws Exception {
        // One ranking entry, Li Lei, with a task count of 3 of 4.
        backend.answer("GET", "/user/Ranking", "{\"code\":200,\"userStats\":[{\"index\":1,\"user\":{\"userId\":\"u1\",\"nickname\":\"Li Lei\"},"
                + "\"task\":{\"done\":\"3\",\"total\":\"4\"}}]}");
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class Two";
        Intent start = new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, group);
        GroupMainActivityQP main = Robolectric.buildActivity(GroupMainActivityQP.class, start).setup().get();

        View root = main.getWindow().getDecorView();
        // Idles the main looper every 10 ms for up to 10 s until the name appears, then asserts.
        long end = System.currentTimeMillis() + 10000;
        while (findText(root, "Li Lei") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("rank not shown", findText(root, "Li Lei") != null);
        String query = backend.last("GET", "/user/Ranking").query;
        // The ranking request must name the class, the task ranking and the group scope.
        assertTrue(query, query.contains("crowdId=g1") && query.contains("rankType=task") && query.contains("crowdScope=group"));
    }

    @Test
    public void closedClassPageNoLongerReloadsTheRank() throws Exception {
        backend.answer("GET", "/user/Ranking", "{\"code\":200,\"userStats\":[]}");
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        // Measured before this page exists, so it counts only reloads from pages that are still
        // open elsewhere.
        int byOthers = reloadsOnNotice();
        ActivityController<GroupMainActivityQP> main = Robolectric.buildActivity(GroupMainActivityQP.class, new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, group)).setup();
        MainLooper.waitFor(() -> backend.last("GET", "/user/Ranking") != null);
        main.pause().stop().destroy();
        // After destroy, the same notification must cause exactly as many requests as before this
        // page was opened.
        assertEquals(byOthers, reloadsOnNotice());
    }

    /** Ranking requests that notification 37 brings about, from class pages other tests left open and this one. */
    private int reloadsOnNotice() throws InterruptedException {
        // Counts only /user/Ranking requests, so other traffic does not change the result.
        long before = backend.requests().stream().filter(r -> r.path.equals("/user/Ranking")).count();
        AppConfig.services.notifier.post(37);
        // Gives the notification 500 ms to turn into requests before they are counted again.
        MainLooper.runFor(500);
        return (int) (backend.requests().stream().filter(r -> r.path.equals("/user/Ranking")).count() - before);
    }

    @Test
    public void cancellingTheCustomRangeReloadsTheMonthRank() throws Exception {
        // Turns on hasAchievement for this test only. The finally block turns it off again for
        // later tests.
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", true));
        try {
            backend.answer("GET", "/user/Ranking", "{\"code\":200,\"userStats\":[]}");
            SGroupInfo group = new SGroupInfo();
            group.id = "g1";
            GroupMainActivityQP main = Robolectric.buildActivity(GroupMainActivityQP.class, new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, group)).setup().get();
            MainLooper.waitFor(() -> backend.last("GET", "/user/Ranking") != null);
            findText(main.getWindow().getDecorView(), i.c(R.string.button_b_yue)).performClick();
            // Chooses the item at index 5 of the latest alert dialog. The dialog opened next is
            // the one that gets cancelled.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
            // Keeps the last ranking request so that a new one can be told apart by identity.
            Recorded before = backend.last("GET", "/user/Ranking");
            ShadowDialog.getLatestDialog().cancel();
            // Waits until a ranking request newer than the kept one has been recorded.
            MainLooper.waitFor(() -> backend.last("GET", "/user/Ranking") != before);
            Recorded after = backend.last("GET", "/user/Ranking");
            // On failure the message lists every recorded request.
            assertTrue(backend.requests().toString(), after != before && after.query.contains("timeScope=month"));
        } finally {
            AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", false));
        }
    }

    /**
     * Depth-first search for the first TextView whose text contains the given text; returns null
     * if none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                View found = findText(group.getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
