/*
 * Robolectric test of creating a clock-in from a template. On the clock-in list, the release
 * button and the second create option open the template screen. That screen lists the templates
 * the stub returns, and a tap fetches the chosen template and starts the publish form. The
 * BackendStub answers the published-assignments, template-list and single-template paths. The
 * generic await helper polls the main looper until its supplier gives a non-null value.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import local.backend.BackendStub;

/** Clock-in "create from a template": the institution's templates are listed; a tapped one is loaded and opened for publishing. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTemplateActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // t1 must match the user segment of the published-assignments path answered in the test.
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() { backend.stop(); }

    /**
     * Returns the supplier's first non-null value within 10 seconds, running pending main-looper
     * tasks before each try and sleeping 10 ms after it. On timeout it returns null, so the caller
     * fails on null instead of getting an exception here.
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
    public void listsInstitutionTemplatesAndOpensOne() throws Exception {
        // Empty published list for the user path of t1.
        backend.answer("GET", "/share/PublishedAssignments/Inst/User/t1", "{\"code\":200,\"shares\":[]}");
        // One template, w7. The detail path on the next line answers for the same id, which is the
        // fetch the row tap makes.
        backend.answer("GET", "/workcell/Workcells", "{\"code\":200,\"workcells\":[{\"workcellId\":\"w7\",\"title\":\"Poem week\",\"workcellType\":\"serial\"}]}");
        backend.answer("GET", "/workcell/w7", "{\"code\":200,\"workcell\":{\"workcellId\":\"w7\",\"title\":\"Poem week\",\"workcellType\":\"serial\"}}");
        ActivityController<ClockInActivitiesActivity> clockIn = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        clockIn.get().findViewById(R.id.cfb_release).performClick();
        // The release button opens a dialog, and its layout_create2 option starts the template
        // activity checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_create2).performClick();
        Intent opened = shadowOf(clockIn.get()).getNextStartedActivity();
        assertEquals(ActivityTemplateActivity.class.getName(), opened.getComponent().getClassName());

        ActivityTemplateActivity templates = Robolectric.buildActivity(ActivityTemplateActivity.class, opened).setup().get();
        androidx.recyclerview.widget.RecyclerView list = templates.findViewById(R.id.recycler_view);
        // The first child may be a row still without its title view (the list binds as answers arrive).
        View row = await(() -> {
            // The title view is looked up on every try, because a row can exist before it is
            // bound.
            TextView title = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.tv_title) : null;
            return title != null && "Poem week".equals(title.getText().toString()) ? list.getChildAt(0) : null;
        });
        // The template list must be requested with tempType=pubInst.
        assertTrue(backend.last("GET", "/workcell/Workcells").query.contains("tempType=pubInst"));
        row.performClick();
        // The tap loads the template before starting the form, so the started intent appears only
        // after the detail answer and has to be awaited.
        Intent publish = await(() -> shadowOf(templates).getNextStartedActivity());
        assertEquals(CreateCardPracticeNewActivity.class.getName(), publish.getComponent().getClassName());
        // Gives outstanding work 200 ms and one more looper pass before the clock-in activity is
        // paused, stopped and destroyed in that order.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        clockIn.pause().stop().destroy();
    }
}
