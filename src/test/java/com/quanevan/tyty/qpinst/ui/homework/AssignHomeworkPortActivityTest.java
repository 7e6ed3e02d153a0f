/*
 * Exercises the phone homework hub end to end against a local HTTP stub: entry from the main menu
 * and from a class page, the published tab's list and filter popup, and the completion tab's
 * student-by-task grid with its per-student dialog. setUp sets the session user to t1, which fixes
 * the request path /share/AssignmentsV3/Inst/User/t1, and configures portrait mode. tearDown
 * returns to landscape and stops the stub. Canned answers are registered before the activity that
 * requests them is built. Each next screen is built from the intent the previous one recorded, so
 * the chain of screens runs one step at a time.
 */
package com.quanevan.tyty.qpinst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.ScreenMode;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import local.backend.BackendStub;
import local.test.MainLooper;
import solid.ren.skinlibrary.b.i;

/** Homework hub on a phone: the menu opens it; the published tab lists my assignments and filters them (state, done status); a class's completion tab grids its students against the tasks. */
@RunWith(RobolectricTestRunner.class)
public class AssignHomeworkPortActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The published-tab requests embed this user id in their path, so the answers below are
        // keyed to t1.
        AppConfig.AppSession.user.userId = "t1";
        AppConfig.configure(ScreenMode.portrait);
    }

    @After
    public void tearDown() {
        AppConfig.configure(ScreenMode.landscape);
        backend.stop();
    }

    /**
     * Polls for up to ten seconds for the latest recorded request with this method and path whose
     * body and query, joined, contain bodyPart. It idles the main looper on each pass and returns
     * null on timeout, so callers assert non-null. Only the newest matching request is examined,
     * so an older request that matched earlier does not count.
     */
    private BackendStub.Recorded await(String method, String path, String bodyPart) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            BackendStub.Recorded r = backend.last(method, path);
            if (r != null && (r.body + r.query).contains(bodyPart)) {
                return r;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void publishedTabListsAndFiltersMyAssignments() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // start returns true when it handles the homework item, and it records the hub intent on
        // the plain activity; the hub is then built from that intent.
        assertTrue(MainItemDispatcher.start(from, eMainItemActionType.homework));
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(AssignHomeworkPortActivity.class.getName(), opened.getComponent().getClassName());

        backend.answer("GET", "/share/AssignmentsV3/Inst/User/t1", "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"Read aloud\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-20\"}]}");
        AssignHomeworkPortActivity hub = Robolectric.buildActivity(AssignHomeworkPortActivity.class, opened).setup().get();
        ViewGroup buttons = ((ButtonsContainer) hub.findViewById(R.id.scrollview)).getLayout();
        // Child 1 of the button strip is the published tab; the load it triggers carries a
        // startPos paging parameter, which is what the wait looks for.
        buttons.getChildAt(1).performClick();
        assertNotNull(await("GET", "/share/AssignmentsV3/Inst/User/t1", "startPos"));
        // The request is recorded before its answer reaches the list: wait for the row.
        long end = System.currentTimeMillis() + 10000;
        // The row text is the title, two spaces, then the date range, and it must match exactly.
        while (find(hub.getWindow().getDecorView(), "Read aloud  2026-12-01 - 2026-12-20") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(find(hub.getWindow().getDecorView(), "Read aloud  2026-12-01 - 2026-12-20"));

        // The filter popup (SwitchTaskPopup) picks the tasks that are over and completed.
        find(hub.getWindow().getDecorView(), i.c(R.string.button_shai_xuan)).performClick();
        // The filter control shows a PopupWindow rather than a dialog, so its content is taken
        // from the application shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_task_finished).performClick();
        popup.findViewById(R.id.tv_task_completed).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        BackendStub.Recorded filtered = await("GET", "/share/AssignmentsV3/Inst/User/t1", "=done");
        // Confirming sends a fresh list request. Waiting for =done picks that request over the
        // earlier unfiltered one. On failure, the message lists every recorded request.
        assertNotNull(backend.requests().toString(), filtered);
        assertTrue(filtered.query, filtered.query.contains("completed"));
    }

    @Test
    public void completionTabOfAClassGridsStudentsAgainstTasks() throws Exception {
        // Each assignment carries two tasks under one day title, and format fills in the second
        // task's status. The first student therefore gets done plus no_start, and the second gets
        // done plus done. That gives the completion counts 1/2 and 2/2 checked below.
        String tasks = "\"elements\":[{\"title\":\"Day 1\",\"task\":{\"taskId\":\"k1\",\"title\":\"The Cat\",\"taskType\":\"read\"},\"taskStatus\":\"done\"},"
                + "{\"title\":\"Day 1\",\"task\":{\"taskId\":\"k2\",\"title\":\"Words\",\"taskType\":\"word\"},\"taskStatus\":\"%s\"}]";
        backend.answer("GET", "/assignment/Group/g1/Assignments", "{\"code\":200,\"assignments\":[{\"assignmentId\":\"a1\",\"toUser\":{\"nickname\":\"Li Lei\"},"
                + String.format(tasks, "no_start") + "},{\"assignmentId\":\"a2\",\"toUser\":{\"nickname\":\"Han Mei\"}," + String.format(tasks, "done") + "}]}");
        // the class page's homework button opens the class's hub
        com.quanevan.service.social.model.SGroupInfo group = new com.quanevan.service.social.model.SGroupInfo();
        group.id = "g1";
        // The group id g1 sets the request path /assignment/Group/g1/Assignments answered above.
        com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP page = Robolectric.buildActivity(com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP.class,
                new Intent().putExtra(com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP.EXTRA_GROUP_INFO, group)).setup().get();
        ArrayList<View> homework = new ArrayList<>();
        // The class page's homework button is located by its label text, and the first match is
        // clicked.
        page.getWindow().getDecorView().findViewsWithText(homework, i.c(R.string.title_homewrok_manage), View.FIND_VIEWS_WITH_TEXT);
        homework.get(0).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(AssignHomeworkPortActivity.class.getName(), intent.getComponent().getClassName());
        AssignHomeworkPortActivity hub = Robolectric.buildActivity(AssignHomeworkPortActivity.class, intent).setup().get();
        ((ButtonsContainer) hub.findViewById(R.id.scrollview)).getLayout().getChildAt(3).performClick();
        // Child 3 of the strip, clicked above, is the completion tab. Once the second student's
        // name appears, the grid has bound both rows.
        View root = hub.getWindow().getDecorView();
        MainLooper.waitFor(() -> find(root, "Han Mei") != null);
        View liLei = find(root, "Li Lei");
        ViewGroup row = (ViewGroup) liLei.getParent();
        // Climbs from the name's text view to the direct child of the RecyclerView, which is the
        // whole student row holding both the task grid and the count.
        while (!(row.getParent() instanceof RecyclerView)) { // the student's row
            row = (ViewGroup) row.getParent();
        }
        // rv_right_content holds one cell per task, so two tasks give two items.
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_right_content)).getAdapter().getItemCount());
        assertEquals("1/2", ((TextView) row.findViewById(R.id.check_homework_item_complete_txt)).getText().toString());
        // For the second student the count view is found under the name's direct parent, so no
        // climb is needed.
        assertEquals("2/2", ((TextView) ((View) find(root, "Han Mei").getParent()).findViewById(R.id.check_homework_item_complete_txt)).getText().toString());

        // Clicking the row opens a dialog of that student's tasks. The dialog is read from
        // ShadowDialog's latest dialog and polled until the second task's title binds.
        row.performClick();
        View studentTasks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MainLooper.waitFor(() -> find(studentTasks, "Words") != null);
        assertNotNull(find(studentTasks, "The Cat"));
        assertNotNull(find(studentTasks, "Words"));
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals text; a prefix does
     * not match here.
     */
    private static View find(View view, String text) {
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
}
