/*
 * Checks that the dispatcher maps the task_ranking menu action to the rank screen. The screen
 * requests the ranking with a day time scope and lists each member as nickname, two spaces, then
 * done/total. A plain Activity acts as the caller, and the list is found by searching the view
 * tree.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.quanevan.ScreenMode;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** The task-ranking menu entry opens today's completion rank of the members. */
@RunWith(RobolectricTestRunner.class)
public class MemberTodayCompletionRankActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // The portrait flag is static, so it is set explicitly here instead of relying on whatever
        // an earlier test left.
        ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void menuOpensTodaysCompletionRank() throws Exception {
        // One ranked user with 2 of 3 tasks done, which should appear as the nickname followed by
        // "  2/3".
        backend.answer("GET", "/user/Ranking", "{\"code\":200,\"userStats\":[{\"index\":1,\"user\":{\"userId\":\"u1\",\"nickname\":\"Li Lei\"},\"task\":{\"done\":2,\"total\":3}}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start returns true when the dispatcher handled the action; the started intent is then
        // read from the caller's shadow.
        assertTrue(MainItemDispatcher.start(from, eMainItemActionType.task_ranking));
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(MemberTodayCompletionRankActivity.class.getName(), opened.getComponent().getClassName());

        MemberTodayCompletionRankActivity rank = Robolectric.buildActivity(MemberTodayCompletionRankActivity.class, opened).setup().get();
        ListView list = findList(rank.getWindow().getDecorView());
        long end = System.currentTimeMillis() + 10000;
        // The ranking arrives asynchronously, so the test idles the main looper until the adapter
        // has at least one row, giving up after ten seconds.
        while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The row is checked through the string form of the adapter item, not through a rendered
        // view.
        assertTrue(String.valueOf(list.getAdapter().getItem(0)).contains("Li Lei  2/3"));
        assertTrue(backend.last("GET", "/user/Ranking").query.contains("timeScope=day"));
    }

    /**
     * Depth-first search for the first ListView, whether shown or not; returns null if the tree
     * has none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int n = 0; view instanceof android.view.ViewGroup && n < ((android.view.ViewGroup) view).getChildCount(); n++) {
            ListView found = findList(((android.view.ViewGroup) view).getChildAt(n));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
