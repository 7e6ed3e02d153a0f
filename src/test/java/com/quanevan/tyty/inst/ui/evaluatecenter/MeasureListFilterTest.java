/*
 * Exercises the date filter of the report list. The test waits for the screen's first request,
 * finds the filter button by its label, taps the start-date cell of the filter list and sets a
 * date in the dialog that opens. The filter's confirm button must then send a new request whose
 * query carries that start date and no end date. The backend always answers with an empty list,
 * because only the query is checked.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import local.test.MainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import local.backend.BackendStub;

/** Evaluation centre filter: a picked start date is shown in its row and the reports are asked for again from that date. */
@RunWith(RobolectricTestRunner.class)
public class MeasureListFilterTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        backend.answer("GET", "/evaluate/Reports", "{\"code\":200,\"reportLists\":[]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void filtersByTheStartDatePicked() throws Exception {
        MeasureListActivity screen = Robolectric.buildActivity(MeasureListActivity.class).setup().get();
        // Waiting for the first request keeps backend.last(...) from being null when the later
        // wait reads its query.
        MainLooper.waitFor(() -> backend.last("GET", "/evaluate/Reports") != null);
        Screens.button(screen, screen.getString(R.string.button_shai_xuan)).performClick();
        RecyclerView filters = screen.findViewById(R.id.measure_filter_list);
        filters.measure(0, 0);
        // Laying out the filter list creates its row; a height of 200 is enough for that one row.
        filters.layout(0, 0, 800, 200);
        TextView start = filters.getChildAt(0).findViewById(R.id.tv_start_date);
        start.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate counts from zero, so 11 appears as month 12 in the
        // row's text.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the dialog's date-set callback before the row text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-01", start.getText().toString());

        screen.findViewById(R.id.measure_filter_ok).performClick();
        // Only a request sent after confirm carries "startDate", because the first request had
        // none.
        MainLooper.waitFor(() -> backend.last("GET", "/evaluate/Reports").query.contains("startDate"));
        String query = backend.last("GET", "/evaluate/Reports").query;
        // The query is passed as the assertion message, so a failure shows exactly what was sent.
        assertTrue(query, query.contains("startDate=2026-12-01") && !query.contains("endDate"));
    }
}
