/*
 * Checks the evaluation centre from end to end. The main menu dispatcher is asked for the
 * evaluationCenter action, and the intent it starts builds MeasureListActivity. That screen must
 * request the report list from the stub and show the one canned report. Tapping that row must
 * start the report page with the report's id. The stub's answer is registered in setUp, so it
 * exists before the screen's first request.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Evaluation centre from the menu: the reports are asked for and listed; a tap opens the report page. */
@RunWith(RobolectricTestRunner.class)
public class MeasureListActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        backend.answer("GET", "/evaluate/Reports", "{\"code\":200,\"reportLists\":[{\"reportId\":\"r9\",\"userId\":\"u3\",\"studentName\":\"Amy\",\"tmpTitle\":\"Dance\",\"createTime\":\"2026-12-01\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsReportsAndOpensTheTappedOne() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // start must report the action as handled. The intent it started is taken from the shadow
        // rather than run, so the list screen is built with exactly what the dispatcher put in.
        assertTrue(MainItemDispatcher.start(menu, eMainItemActionType.evaluationCenter));
        Intent started = shadowOf(menu).getNextStartedActivity();
        MeasureListActivity screen = Robolectric.buildActivity(MeasureListActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.measure_list);
        // Polls for up to ten seconds. Each round idles the main looper so that a finished request
        // can deliver its rows. The loop ends once the adapter has an item or the time runs out.
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The first page must be asked for from offset zero.
        assertTrue(backend.last("GET", "/evaluate/Reports").query.contains("startPos=0"));
        // RecyclerView makes no row views until it is measured and laid out, and without them
        // getChildAt(0) would be null. 800 by 1200 is only a size large enough to hold the row.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        TextView name = list.getChildAt(0).findViewById(R.id.measure_student);
        assertEquals("Amy", name.getText().toString());

        // Tapping row 0 must open the report page for "r9", the reportId from the canned answer.
        list.getChildAt(0).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertNotNull(report);
        assertEquals("r9", report.getStringExtra("reportId"));
    }
}
