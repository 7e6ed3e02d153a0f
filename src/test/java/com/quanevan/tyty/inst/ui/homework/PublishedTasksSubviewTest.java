/*
 * Exercises the homework hub's published list against a local stub backend that answers the share
 * list for user t1, the second share's detail, its day count and the group update. The test
 * switches the hub to its published tab, waits for the second row by its title-and-date text, then
 * opens the row's menu three times: the rule item shows the dates and shares once, the days item
 * toasts the count, and the edit item sends a PUT. The two static helpers do the work: one finds a
 * shown view by exact text, the other polls the main looper until a value appears.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.quanevan.ScreenMode;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.PunchCardruleDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.function.Supplier;
import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Published homework in the hub: a row's rule, share and edit act on that row (here the second). */
@RunWith(RobolectricTestRunner.class)
public class PublishedTasksSubviewTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so answers registered by one test never
     * reach another.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // Must equal the last segment of the share-list path answered in the test, or the list
        // request finds no answer.
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() { backend.stop(); }

    /**
     * Searches depth first and returns the first shown TextView whose whole text equals the given
     * text, or null; hidden views are skipped, and the loop stops as soon as a child returns a
     * match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        View found = null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) found = find(((ViewGroup) view).getChildAt(n), text);
        return found;
    }

    /**
     * Polls for up to ten seconds, idling the main looper before each try so that callbacks posted
     * by network threads run; it returns null on timeout, so a caller fails later, at its first
     * use of the value.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T found = null;
        for (long end = System.currentTimeMillis() + 10000; found == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            found = value.get();
        }
        return found;
    }

    @Test
    public void rowActionsActOnTheirRow() throws Exception {
        // Only the second share carries dates, so its row reads title, two spaces, start date, a
        // dash and end date, which is the exact text awaited below.
        backend.answer("GET", "/share/AssignmentsV3/Inst/User/t1", "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"First\",\"workcellType\":\"serial\"},"
                + "{\"id\":\"s2\",\"title\":\"Read aloud\",\"workcellType\":\"serial\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-20\"}]}");
        backend.answer("GET", "/workcell/Share/s2/Detail", "{\"code\":200,\"workcellDetail\":{\"title\":\"Read aloud\",\"description\":\"Every day\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-20\"}}");
        backend.answer("GET", "/share/Workcell/s2/Days", "{\"code\":200,\"days\":12}");
        // The edit step at the end needs this answer before it sends its PUT.
        backend.answer("PUT", "/workcell/Group", "{\"code\":200}");
        AssignHomeworkActivity hub = Robolectric.buildActivity(AssignHomeworkActivity.class).setup().get();
        ((ButtonsContainer) hub.findViewById(R.id.scrollview)).getLayout().getChildAt(1).performClick();
        View root = hub.getWindow().getDecorView();
        View row = await(() -> find(root, "Read aloud  2026-12-01 - 2026-12-20"));
        row.performClick();
        // Menu item 2 is the rule item; below, item 1 gives the day count and item 3 edits the
        // share.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        Dialog rule = await(() -> ShadowDialog.getLatestDialog() instanceof PunchCardruleDialog ? ShadowDialog.getLatestDialog() : null);
        // The rule dialog shows the same dates with slashes instead of hyphens.
        assertEquals("2026/12/01 - 2026/12/20", ((TextView) rule.findViewById(R.id.dialog_rule_time_tv)).getText().toString());
        // One tap shares the poster once, however often its images report back.
        await(() -> rule.isShowing() ? null : rule);
        // The pause and extra idle give late image callbacks time to start a second chooser; a
        // count of exactly one then shows the extra reports were ignored.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        int shares = 0;
        // Drains every started intent and counts only the chooser ones.
        for (Intent started; (started = shadowOf(hub).getNextStartedActivity()) != null; ) {
            shares += Intent.ACTION_CHOOSER.equals(started.getAction()) ? 1 : 0;
        }
        assertEquals(1, shares);
        row.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Title, a colon and the 12 days served by the Days answer.
        assertEquals("Read aloud: 12", await(() -> ShadowToast.getTextOfLatestToast()));

        row.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.tv_end_text)).setText("2026-12-27");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the PUT, then checks that its body holds the share id s2, the new end date and
        // the title.
        BackendStub.Recorded put = await(() -> backend.last("PUT", "/workcell/Group"));
        assertTrue(put.body, put.body.contains("\"s2\"") && put.body.contains("2026-12-27") && put.body.contains("Read aloud"));
    }
}
