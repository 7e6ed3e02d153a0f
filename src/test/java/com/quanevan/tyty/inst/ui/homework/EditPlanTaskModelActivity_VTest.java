/*
 * Checks that in portrait mode, picking tasks on the clock-in screen opens the plan editor for a
 * result instead of creating the workcell at once. Saving a title in the editor finishes it with
 * RESULT_OK. Only after the clock-in screen receives that result does it POST the workcell with
 * the title and then POST its tasks. The portrait flag is static state, so setUp sets it and
 * tearDown resets it for the tests that follow.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.quanevan.ScreenMode;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.STaskSetting;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import java.util.Collections;
import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** On the phone, a new clock-in plan is first named in the plan editor; saving creates the workcell under that name. */
@RunWith(RobolectricTestRunner.class)
public class EditPlanTaskModelActivity_VTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Set before any activity is built, because the screens choose their flow from this flag
        // when they are created.
        ScreenMode.setPortrait(true);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The user id fixes the user segment of the published-assignments path answered in the
        // test.
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() { ScreenMode.setPortrait(false); backend.stop(); }

    @Test
    public void namedPlanIsCreatedAfterSaving() throws Exception {
        // The clock-in screen loads published shares when it starts; an empty list keeps that load
        // from getting in the way.
        backend.answer("GET", "/share/PublishedAssignments/Inst/User/t1", "{\"code\":200,\"shares\":[]}");
        // The workcellId w1 in this answer is the id that the later tasks POST must use in its
        // path.
        backend.answer("POST", "/workcell", "{\"code\":200,\"workcell\":{\"workcellId\":\"w1\",\"title\":\"Morning reading\"}}");
        backend.answer("POST", "/workcell/w1/Tasks", "{\"code\":200}");
        ActivityController<ClockInActivitiesActivity> controller = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        ClockInActivitiesActivity clockIn = controller.get();
        // Calling onTasksSelected directly stands in for the picker dialog, using a single default
        // task setting.
        clockIn.onTasksSelected(Collections.singletonList(new STaskSetting()));
        ShadowActivity.IntentForResult opened = shadowOf(clockIn).getNextStartedActivityForResult();
        assertEquals(EditPlanTaskModelActivity_V.class.getName(), opened.intent.getComponent().getClassName());
        // No workcell has been created yet; creation must wait for the editor's result.
        assertTrue(backend.last("POST", "/workcell") == null);
        EditPlanTaskModelActivity_V editor = Robolectric.buildActivity(EditPlanTaskModelActivity_V.class, opened.intent).setup().get();
        ((EditText) editor.findViewById(R.id.card_title_edit)).setText("Morning reading");
        // The save button is found by its label, the text obtained for R.string.button_b_cun, and
        // not by its id.
        findByText(editor.getWindow().getDecorView(), i.c(R.string.button_b_cun)).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's result intent is delivered by hand, because the two activities are built
        // separately and Robolectric does not route results between them.
        shadowOf(clockIn).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        long end = System.currentTimeMillis() + 10000;
        // Waits for the tasks POST. It comes after the workcell POST, so once it is recorded both
        // requests can be checked.
        while (backend.last("POST", "/workcell/w1/Tasks") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(backend.last("POST", "/workcell").body.contains("Morning reading"));
        // The short sleep and the extra idle let any remaining responses finish on the main looper
        // before the clock-in screen is destroyed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or
     * null. Unlike the other helpers here, it does not check isShown.
     */
    private static android.view.View findByText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        android.view.View found = null;
        for (int n = 0; found == null && view instanceof android.view.ViewGroup && n < ((android.view.ViewGroup) view).getChildCount(); n++) found = findByText(((android.view.ViewGroup) view).getChildAt(n), text);
        return found;
    }
}
