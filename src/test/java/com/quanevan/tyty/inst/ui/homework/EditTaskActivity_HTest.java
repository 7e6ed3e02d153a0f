/*
 * Drives the release button's dialog through "create": one task type is checked in
 * SelectTaskDialog and confirmed. The test then expects a POST that creates a serial workcell, a
 * POST of its tasks, and finally the start of EditTaskActivity_H carrying the new workcell id. The
 * backend stub and the user id are set up before each test.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.dialog.SelectTaskDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import local.backend.BackendStub;

/** Clock-in "create": the picked task types become a new serial workcell with those tasks, opened in the task editor. */
@RunWith(RobolectricTestRunner.class)
public class EditTaskActivity_HTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void createsBlankClockInFromPickedTasks() throws Exception {
        // Answers for the startup share load, for creating the workcell, and for adding tasks to
        // the w1 that the create answer returns.
        backend.answer("GET", "/share/PublishedAssignments/Inst/User/t1", "{\"code\":200,\"shares\":[]}");
        backend.answer("POST", "/workcell", "{\"code\":200,\"workcell\":{\"workcellId\":\"w1\"}}");
        backend.answer("POST", "/workcell/w1/Tasks", "{\"code\":200}");
        ActivityController<ClockInActivitiesActivity> controller = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        ClockInActivitiesActivity clockIn = controller.get();

        clockIn.findViewById(R.id.cfb_release).performClick();
        // The latest dialog at this point is the release menu opened by the click above.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_create).performClick();
        // After "create" is clicked, the latest dialog must be the task picker, which the next
        // line asserts.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof SelectTaskDialog);
        ((SelectTaskDialog) picker).getListView().setItemChecked(0, true);
        picker.findViewById(R.id.btn_confirm).performClick();

        // The editor is started only after both POSTs are answered, so the test idles and polls
        // for up to ten seconds.
        Intent opened = null;
        long end = System.currentTimeMillis() + 10000;
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(clockIn).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(EditTaskActivity_H.class.getName(), opened.getComponent().getClassName());
        // The extra carries the workcellId taken from the answer to the create POST.
        assertEquals("w1", opened.getStringExtra("workcellId"));
        assertTrue(backend.last("POST", "/workcell").body.contains("serial"));
        assertTrue(backend.last("POST", "/workcell/w1/Tasks").body.contains("listen"));
        // Runs the controller through to destroy so the screen is torn down.
        controller.pause().stop().destroy();
    }
}
