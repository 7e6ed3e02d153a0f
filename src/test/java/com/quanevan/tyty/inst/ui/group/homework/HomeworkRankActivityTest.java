/*
 * Checks the class homework-completion rank in two ways. One is end to end: a tap on the class
 * page starts HomeworkRankActivity, which fetches the assignments for the group with a date
 * parameter and lists members with their avatars. The others build the rank screen or a
 * HomeworkRankPage directly and check the numbering order and the user's own row. A new
 * BackendStub is started before each test and stopped after it, and the social base URL points at
 * it so the screens' requests are answered by the stub.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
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

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** J20: the class page opens today's homework-completion rank of the class, fetched for that class. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkRankActivityTest {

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
    public void showsTheCompletionRankOfTheClass() throws Exception {
        // One member, Li Lei, with 3 of 4 done.
        backend.answer("GET", "/assignment/Group/g1/Assignments", "{\"code\":200,\"assignments\":[{\"toUser\":{\"userId\":\"u1\","
                + "\"nickname\":\"Li Lei\"},\"done\":\"3\",\"total\":\"4\",\"index\":\"0\"}]}");
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class Two";
        // The group travels in the EXTRA_GROUP_INFO extra, and its id g1 becomes part of the
        // fetched path.
        Intent start = new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, group);
        GroupMainActivityQP main = Robolectric.buildActivity(GroupMainActivityQP.class, start).setup().get();
        // Clicks the first TextView whose text contains the i.c result for
        // description_check_homework_complete_degree.
        findText(main.getWindow().getDecorView(), i.c(R.string.description_check_homework_complete_degree)).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeworkRankActivity.class.getName(), next.getComponent().getClassName());

        // Builds the rank screen from the intent the class page started, so the extras it passed
        // are the ones tested.
        HomeworkRankActivity rank = Robolectric.buildActivity(HomeworkRankActivity.class, next).setup().get();
        View root = rank.getWindow().getDecorView();
        // Idles the main looper every 10 ms for up to 10 s until the name appears. On timeout the
        // assert below reports "rank not shown".
        long end = System.currentTimeMillis() + 10000;
        while (findText(root, "Li Lei") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("rank not shown", findText(root, "Li Lei") != null);
        String query = backend.last("GET", "/assignment/Group/g1/Assignments").query;
        // The request must carry a date parameter; its value is not checked.
        assertTrue(query, query.contains("date="));
        java.util.ArrayList<View> described = new java.util.ArrayList<>();
        root.findViewsWithText(described, "Li Lei", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The avatar is found by content description, which must equal the nickname exactly.
        assertTrue("avatar without the name", !described.isEmpty() && "Li Lei".contentEquals(described.get(0).getContentDescription()));
    }

    @Test
    public void numbersTheRowsInTheSortedOrder() throws Exception {
        backend.answer("GET", "/assignment/Group/g1/Assignments", "{\"code\":200,\"assignments\":[{\"toUser\":{\"userId\":\"u1\",\"nickname\":\"Li Lei\"},"
                + "\"done\":\"1\",\"total\":\"4\",\"index\":\"0\"},{\"toUser\":{\"userId\":\"u2\",\"nickname\":\"Han Mei\"},\"done\":\"3\",\"total\":\"4\",\"index\":\"0\"}]}");
        // Starts the rank screen directly with the kGroupId extra, skipping the class page.
        HomeworkRankActivity rank = Robolectric.buildActivity(HomeworkRankActivity.class, new Intent().putExtra("kGroupId", "g1")).setup().get();
        View root = rank.getWindow().getDecorView();
        local.test.MainLooper.waitFor(() -> findText(root, "Han Mei") != null);
        // Both rows arrive with index "0" and Li Lei is sent first. Han Mei (3 of 4) must still be
        // numbered 1 and Li Lei (1 of 4) numbered 2.
        assertEquals("1", rowOrder(findText(root, "Han Mei")));
        assertEquals("2", rowOrder(findText(root, "Li Lei")));
    }

    @Test
    public void aDateWithoutTheUserHidesHisRow() throws Exception {
        // The session user is static state shared by all tests, so it is cleared in finally.
        AppConfig.AppSession.user.userId = "u1";
        AppConfig.AppSession.user.token = "T-1";
        try {
            backend.answer("GET", "/assignment/Group/g1/Assignments", "{\"code\":200,\"assignments\":[{\"toUser\":{\"userId\":\"u1\",\"nickname\":\"Li Lei\"},\"done\":\"1\",\"total\":\"4\",\"index\":\"0\"}]}");
            BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
            HomeworkRankPage page = new HomeworkRankPage(host, "g1", "2024-05-01", null);
            page.attachTo(host.findViewById(android.R.id.content));
            // ls_my_serial_column holds the current user's own row. It is visible while u1 is in
            // the list.
            View mine = host.findViewById(R.id.ls_my_serial_column);
            local.test.MainLooper.waitFor(() -> findText(mine, "Li Lei") != null);
            assertEquals(View.VISIBLE, mine.getVisibility());
            // The new answer leaves out u1. The setDate reload must then hide the own-user row.
            backend.answer("GET", "/assignment/Group/g1/Assignments", "{\"code\":200,\"assignments\":[{\"toUser\":{\"userId\":\"u2\",\"nickname\":\"Han Mei\"},\"done\":\"3\",\"total\":\"4\",\"index\":\"0\"}]}");
            page.setDate("2024-05-02");
            local.test.MainLooper.waitFor(() -> findText(host.getWindow().getDecorView(), "Han Mei") != null);
            assertEquals(View.GONE, mine.getVisibility());
        } finally {
            AppConfig.AppSession.user.userId = null;
            AppConfig.AppSession.user.token = null;
        }
    }

    /**
     * Reads the order label from the name's grandparent. This depends on the row layout placing
     * ls_myserial_status_order two levels above the name.
     */
    private static String rowOrder(View name) {
        return ((TextView) ((View) name.getParent().getParent()).findViewById(R.id.ls_myserial_status_order)).getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given text, or
     * null. Matching is by substring, so a longer name that contains it also matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = findText(((ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
