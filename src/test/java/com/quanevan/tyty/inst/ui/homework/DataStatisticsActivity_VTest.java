/*
 * Opens homework statistics for one workcell and reads its two tabs. A throwaway activity calls
 * `DataStatisticsActivity_V.start`, and the captured intent builds the screen. One Assignments
 * answer with a single student, Ann, who has done 1 of 2 tasks, feeds both tabs. `await` polls the
 * view tree for visible text, so results that arrive off the main thread and after layout are
 * found.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.customView.IndicatorTabLayout;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Homework statistics: the member tab lists each student's done tasks, the task tab each task's done count. */
@RunWith(RobolectricTestRunner.class)
public class DataStatisticsActivity_VTest {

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

    /**
     * Polls up to 10 s, idling the main looper each round; returns null on timeout so the
     * assertion that follows reports the miss.
     */
    private static View await(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        View found = null;
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            found = find(root, text);
            Thread.sleep(10);
        }
        return found;
    }

    private static View find(View view, String text) {
        // Only shown views match, so rows on the tab not currently displayed are skipped even if
        // their text is equal.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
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

    @Test
    public void showsMembersAndTasksOfTheDay() throws Exception {
        backend.answer("GET", "/workcell/w1/Assignments", "{\"code\":200,\"assignments\":[{\"toUser\":{\"userId\":\"u1\",\"nickname\":\"Ann\"},"
                + "\"done\":\"1\",\"total\":\"2\",\"elements\":[{\"task\":{},\"title\":\"Read\",\"taskStatus\":\"done\"},{\"task\":{},\"title\":\"Record\"}]}]}");
        // The item's first argument w1 is the id in the answered Assignments path.
        DataItem item = new DataItem("w1", "Week 1", eWorkcellType.custom, "2026-12-01", "2026-12-07", "2026-12-01", "Ann");
        item.teamId = "g1";
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DataStatisticsActivity_V.start(from, item);
        DataStatisticsActivity_V screen = Robolectric.buildActivity(DataStatisticsActivity_V.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        // "Ann  1/2" is the nickname, two spaces, then done/total from the answer: 1 done of 2.
        assertNotNull(await(root, "Ann  1/2"));
        // A width above zero means the row went through layout, not only into the view tree.
        assertTrue("the row is laid out on the screen", await(root, "Ann  1/2").getWidth() > 0);

        ((IndicatorTabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // On the task tab, Read is done by Ann, the only student assigned it, giving 1/1.
        assertNotNull(await(root, "Read  1/1"));
    }
}
