/*
 * Opens homework statistics and follows row taps into the per-student and per-task detail dialogs.
 * Those are `DialogFragment`s found by the tags member_stats and task_stats. `await` takes a
 * `Supplier` of the root, re-read on every poll, so it can wait both for a dialog that does not
 * exist yet and for views of a recreated activity. `dialogView` returns null until the fragment
 * and its dialog both exist. The second test checks that recreating the screen leaves no student
 * dialog behind.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.quanevan.tyty.common.customView.IndicatorTabLayout;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.inst.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import java.util.function.Supplier;
import local.backend.BackendStub;

/** Homework statistics: a student row opens that student's tasks, a task row opens each student's status of that task. */
@RunWith(RobolectricTestRunner.class)
public class DataStatisticsDetailDialogsTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() { backend.stop(); }

    /**
     * Returns after 10 s with null if nothing matched. A null root just counts as not found yet
     * for that poll.
     */
    private static View await(Supplier<View> root, String text) throws InterruptedException {
        View found = null;
        for (long end = System.currentTimeMillis() + 10000; found == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            found = root.get() == null ? null : find(root.get(), text);
        }
        return found;
    }

    private static View find(View view, String text) {
        // Only shown TextViews with exactly this text match, so hidden tab pages and partial
        // labels are ignored.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        View found = null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) found = find(((ViewGroup) view).getChildAt(n), text);
        return found;
    }

    /** Opens the statistics of "Week 1", where Ann has done one of her two tasks. */
    private ActivityController<DataStatisticsActivity_V> open() throws Exception {
        // One student with one done task, Read, and one not done, Record. The rows and dialogs
        // below derive their texts from this.
        backend.answer("GET", "/workcell/w1/Assignments", "{\"code\":200,\"assignments\":[{\"toUser\":{\"userId\":\"u1\",\"nickname\":\"Ann\"},"
                + "\"done\":\"1\",\"total\":\"2\",\"elements\":[{\"task\":{},\"title\":\"Read\",\"taskStatus\":\"done\"},{\"task\":{},\"title\":\"Record\"}]}]}");
        DataItem item = new DataItem("w1", "Week 1", eWorkcellType.custom, "2026-12-01", "2026-12-07", "2026-12-01", "Ann");
        item.teamId = "g1";
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DataStatisticsActivity_V.start(from, item);
        // Returns the controller rather than the activity so a test can recreate the screen.
        return Robolectric.buildActivity(DataStatisticsActivity_V.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    @Test
    public void rowsOpenStudentAndTaskDetails() throws Exception {
        DataStatisticsActivity_V screen = open().get();
        View root = screen.getWindow().getDecorView();
        // Tapping Ann's row opens her detail dialog.
        await(() -> root, "Ann  1/2").performClick();
        // Read's status in Ann's dialog comes from its `taskStatus` in the answer.
        assertNotNull(await(() -> dialogView(screen, "member_stats"), "Read  done"));
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("member_stats")).dismiss();
        ((IndicatorTabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        await(() -> root, "Read  1/1").performClick();
        // Read's task dialog lists each assigned student with their status; Ann is the only one.
        assertNotNull(await(() -> dialogView(screen, "task_stats"), "Ann  done"));
    }

    @Test
    public void anOpenStudentDetailClosesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<DataStatisticsActivity_V> controller = open();
        // The root is re-read through the controller, so the supplier stays valid across
        // recreation.
        await(() -> controller.get().getWindow().getDecorView(), "Ann  1/2").performClick();
        assertNotNull(await(() -> dialogView(controller.get(), "member_stats"), "Read  done"));
        // `recreate` replaces the activity instance; `controller.get()` afterwards returns the new
        // one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment under the member_stats tag survives on the new activity.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("member_stats"));
    }

    /**
     * Null while the fragment is missing or its dialog is not yet created; otherwise the dialog
     * window's root view for searching.
     */
    private static View dialogView(DataStatisticsActivity_V screen, String tag) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }
}
