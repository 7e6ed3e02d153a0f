/*
 * End-to-end Robolectric test of the assign tab in the portrait homework hub, run against the
 * BackendStub. The test opens the task-type dialog, chooses the assign mode and group target,
 * picks two types and publishes. The hub then creates a workcell, posts tasks to it and starts the
 * publish form. In the form, the test checks both validation toasts, delivers two classes through
 * NotifyCenter, and submits through a confirm dialog, which posts the assignment. setUp switches
 * to portrait and tearDown restores landscape, so every other test still sees landscape.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.ScreenMode;
import com.quanevan.common.notify.NotifyCenter;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.group.SelectGroupAssignHomework;
import com.quanevan.tyty.qpinst.ui.homework.AssignHomeworkPortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import local.backend.BackendStub;
import local.test.MainLooper;
import solid.ren.skinlibrary.b.i;

/** Assign tab of the homework hub: mode, target and two task types, then the publish form assigns them to two classes. */
@RunWith(RobolectricTestRunner.class)
public class AssignTaskSubviewTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The portrait hub is under test, and tearDown switches back to landscape for the tests
        // that follow.
        AppConfig.configure(ScreenMode.portrait);
    }

    @After
    public void tearDown() {
        AppConfig.configure(ScreenMode.landscape);
        backend.stop();
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the string. Hidden copies
     * are skipped, so a label present in several places resolves to the first one on screen.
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

    /**
     * The dialog's list has no size under the test runner, so it is measured and laid out at 600
     * by 800 to create view holders. findViewHolderForAdapterPosition gives null for rows not laid
     * out, so row must fit in that area.
     */
    private static void pickType(int row) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.task_type_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void assignsTwoTypesToTwoClassesWithTitleAndDates() throws Exception {
        // The hub creates workcell w1 first, then posts tasks to it by that id, then assigns it.
        // The three answers must agree on w1.
        backend.answer("POST", "/workcell", "{\"code\":200,\"workcell\":{\"workcellId\":\"w1\"}}");
        backend.answer("POST", "/workcell/w1/Tasks", "{\"code\":200,\"workcell\":{\"workcellId\":\"w1\",\"duration\":7}}");
        backend.answer("POST", "/workcell/Assign", "{\"code\":200}");
        AssignHomeworkPortActivity hub = Robolectric.buildActivity(AssignHomeworkPortActivity.class).setup().get();
        View root = hub.findViewById(com.quanevan.tyty.common.R.id.split_base_client_layout);
        // Opens the task-type dialog from the assign button.
        find(root, i.c(R.string.button_bzzy)).performClick();
        // Within the same dialog, the assign mode and then the group target are chosen before a
        // type row is picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_task_assign).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_group).performClick();
        pickType(0);
        // The button is clicked again to reopen the dialog, so a second type, row 2, can be added.
        find(root, i.c(R.string.button_bzzy)).performClick();
        pickType(2);
        // Publishing posts the workcell and its tasks before starting the form, so the wait is on
        // the started activity.
        find(root, i.c(R.string.button_f_bu)).performClick();
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity takes it
        // below.
        MainLooper.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        // The tasks body must contain exam, which comes from one of the two picked rows.
        assertTrue(backend.last("POST", "/workcell/w1/Tasks").body.contains("\"exam\""));

        Intent formIntent = shadowOf(hub).getNextStartedActivity();
        CreateCardPracticeNewActivity form = Robolectric.buildActivity(CreateCardPracticeNewActivity.class, formIntent).setup().get();
        View submit = find(form.getWindow().getDecorView(), i.c(R.string.button_f_bu));
        ((EditText) form.findViewById(R.id.card_title_edit)).setText("");
        submit.performClick();
        assertEquals(i.c(R.string.message_tst_input_name), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.card_title_edit)).setText("Week 1");
        submit.performClick();
        // With a title but no classes, the select-class toast shows.
        assertEquals(i.c(R.string.message_tst_pls_select_class), ShadowToast.getTextOfLatestToast());
        // Neither failed submit may reach the Assign endpoint.
        assertNull(backend.last("POST", "/workcell/Assign"));

        // Posts two groups on SelectGroupAssignHomework.MSG_GROUPS, and the form takes them as its
        // chosen classes.
        NotifyCenter.instance.post(SelectGroupAssignHomework.MSG_GROUPS, Arrays.asList(group("g1"), group("g2")));
        MainLooper.waitFor(() -> true);
        submit.performClick();
        // Submitting now opens a confirm dialog, and only s_confirm sends the Assign request.
        ShadowDialog.getLatestDialog().findViewById(R.id.s_confirm).performClick();
        MainLooper.waitFor(() -> backend.last("POST", "/workcell/Assign") != null);
        String body = backend.last("POST", "/workcell/Assign").body;
        // The Assign body must carry the title, both class ids, and both startDate and endDate.
        assertTrue(body, body.contains("Week 1") && body.contains("g1") && body.contains("g2") && body.contains("startDate") && body.contains("endDate"));
    }

    /**
     * Builds a group whose id also serves as its title.
     */
    private static SGroupInfo group(String id) {
        SGroupInfo group = new SGroupInfo();
        group.id = id;
        group.title = id;
        return group;
    }
}
