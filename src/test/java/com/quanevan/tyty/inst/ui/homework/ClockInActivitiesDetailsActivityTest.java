/*
 * Follows a clock-in from the list screen into its details screen and checks the details request
 * and the urge and check actions against a backend stub. The list is answered first; the test
 * climbs from the title text to its RecyclerView row and clicks it, then rebuilds the details
 * activity from the captured intent. The clock-in's dates are built from `LocalDate.now()`, so
 * today always falls inside its range and the detail and check requests carry today's date.
 * `waitFor` is used to block until each asynchronous result appears.
 */
package com.quanevan.tyty.inst.ui.homework;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import java.time.LocalDate;
import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** A clock-in tapped in the list opens its days: today's counts and students show; urge and check reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class ClockInActivitiesDetailsActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The list path that is answered ends in this user id, so it must match.
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() { backend.stop(); }

    /**
     * Unlike the list test's helper this matches on `contains`, so a TextView holding the name
     * among other text still counts.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return view;
        View found = null;
        for (int n = 0; found == null && view instanceof android.view.ViewGroup && n < ((android.view.ViewGroup) view).getChildCount(); n++) found = find(((android.view.ViewGroup) view).getChildAt(n), text);
        return found;
    }

    @Test
    public void followsTodayUrgesAndChecks() throws Exception {
        // Start is yesterday and end tomorrow, 3 days in all, so today is the middle day and the
        // details screen asks for today.
        backend.answer("GET", "/share/PublishedAssignments/Inst/User/t1", "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"Daily reading\",\"workcellType\":\"serial\","
                + "\"workcellStatus\":\"ongoing\",\"startDate\":\"" + LocalDate.now().minusDays(1) + "\",\"endDate\":\"" + LocalDate.now().plusDays(1) + "\",\"totalDays\":\"3\",\"completedDays\":\"1\",\"completedNum\":\"1\",\"undoneNum\":\"1\"}]}");
        // One user, Li Lei; that name appearing on the details screen is the sign the details
        // answer was rendered.
        backend.answer("GET", "/workcell/Share/s1/Details", "{\"code\":200,\"share\":{\"doneCount\":\"1\",\"doingCount\":\"1\",\"noCommentCount\":\"0\",\"noCheckCount\":\"1\",\"allUsers\":[{\"userId\":\"u1\",\"nickname\":\"Li Lei\"}]}}");
        backend.answer("PUT", "/workcell/Share/s1/Urge", "{\"code\":200,\"message\":\"Urged\"}");
        // The check answer reports zero records; the test waits for the check's confirmation toast
        // after it.
        backend.answer("PUT", "/workcell/Share/s1/Check", "{\"code\":200,\"recordCount\":\"0\"}");
        ActivityController<ClockInActivitiesActivity> list = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        View listRoot = list.get().getWindow().getDecorView();
        waitFor(() -> find(listRoot, "Daily reading") != null);
        View row = find(listRoot, "Daily reading"); // up to the list row, whose tap opens the details
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent opened = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(ClockInActivitiesDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ClockInActivitiesDetailsActivity details = Robolectric.buildActivity(ClockInActivitiesDetailsActivity.class, opened).setup().get();
        View root = details.getWindow().getDecorView();
        waitFor(() -> find(root, "Li Lei") != null);
        // The details request's only query is today's date.
        assertEquals("date=" + LocalDate.now(), backend.last("GET", "/workcell/Share/s1/Details").query);
        details.findViewById(R.id.layout_supervision).performClick();
        // The toast shows the message from the urge answer, so it proves the response reached the
        // screen.
        waitFor(() -> "Urged".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Urged", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.layout_comment).performClick();
        waitFor(() -> i.c(R.string.message_new_job_has_been_check).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The check goes out for the same date as the details request.
        assertEquals("date=" + LocalDate.now(), backend.last("PUT", "/workcell/Share/s1/Check").query);
        Thread.sleep(300); // the reload's answer arrives before the screen closes
        shadowOf(Looper.getMainLooper()).idle();
        // Only the list controller is torn down here; the details activity was built through
        // `setup().get()` and its controller was not kept.
        list.pause().stop().destroy();
    }
}
