/*
 * Checks that the report form fills its posture and dance-quality lists from the template fetched
 * for the tmpId extra. It also checks that one pick in each list is written into the saved report,
 * and that a save the server refuses keeps the screen open. Each test points the social service
 * base URL at a fresh BackendStub and registers canned answers before it builds the activity. It
 * then reads the requests the stub recorded.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import local.test.MainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;

/** A template's report form: a posture level and a dance quality score are picked, then the filled report is saved. */
@RunWith(RobolectricTestRunner.class)
public class ReportEditActivityTest {

    /**
     * Returns the view at index cell inside the nested list childListId of row position of the
     * outer list listId. Robolectric does not lay out views on its own, so the outer list is
     * measured and laid out at 800×1200 first. Without that, getChildAt would return null.
     */
    private static View row(Activity screen, int listId, int position, int childListId, int cell) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        RecyclerView cells = list.getChildAt(position).findViewById(childListId);
        return cells.getChildAt(cell);
    }

    @Test
    public void picksPostureAndQualityAndSavesTheReport() throws Exception {
        // A fresh stub per test, so a request recorded by one test is never read by another.
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // Spine starts with an empty itemScore and Jump starts at "1". A saved "3" or "2" can
        // therefore only come from the clicks below.
        backend.answer("GET", "/evaluate/Template/t7", "{\"code\":200,\"templateInfo\":{\"tmpId\":\"t7\","
                + "\"basicTests\":[{\"itemTitle\":\"Spine\",\"itemScore\":\"\",\"rates\":[{\"rateScore\":0,\"rateTitle\":\"Bent\"},{\"rateScore\":3,\"rateTitle\":\"Straight\"}]}],"
                + "\"physicalTests\":[{\"itemTitle\":\"Jump\",\"itemScore\":\"1\",\"rates\":[{\"rateScore\":1,\"rateTitle\":\"Low\",\"rateDescription\":\"needs work\"},{\"rateScore\":2,\"rateTitle\":\"High\",\"rateDescription\":\"springy\"}]}]}}");
        backend.answer("POST", "/evaluate/Report", "{\"code\":200}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportEditActivity.class).putExtra("tmpId", "t7");
        ReportEditActivity screen = Robolectric.buildActivity(ReportEditActivity.class, intent).setup().get();
        RecyclerView posture = screen.findViewById(R.id.report_posture_list);
        // The adapter is set only once the template answer is handled, so the clicks must wait for
        // it.
        MainLooper.waitFor(() -> posture.getAdapter() != null);

        // Cell 1 of Spine is Straight, with rateScore 3. The row's tv_type label must switch to
        // its title.
        row(screen, R.id.report_posture_list, 0, R.id.item_recycler_view, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Straight", ((TextView) posture.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());

        // Cell 1 of Jump is High, with rateScore 2. Its description "springy" must replace the
        // row's text.
        row(screen, R.id.report_quality_list, 0, R.id.dance_quality_rates, 1).findViewById(R.id.item_dance_score).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView quality = screen.findViewById(R.id.report_quality_list);
        // Lays the list out again after the click so that child 0 is read from a current layout
        // pass.
        quality.layout(0, 0, 800, 1200);
        assertEquals("springy", ((TextView) quality.getChildAt(0).findViewById(R.id.dance_quality_desc)).getText().toString());

        ((EditText) screen.findViewById(R.id.report_student_name)).setText("Amy");
        // Presses the control found for the button_b_cun label. The activity finishing is taken as
        // a sign that the save went through.
        Screens.button(screen, screen.getString(R.string.button_b_cun)).performClick();
        MainLooper.waitFor(screen::isFinishing);
        String body = backend.last("POST", "/evaluate/Report").body;
        backend.stop();
        // The JSON message is the failure text, so a mismatch prints the whole posted body.
        assertTrue(body, body.contains("\"ReportInfoArgu\"") && body.contains("\"studentName\":\"Amy\""));
        // "3" comes from Straight and "2" from High, both picked above.
        assertTrue(body, body.contains("\"itemScore\":\"3\"") && body.contains("\"itemScore\":\"2\""));
    }

    @Test
    public void refusedSaveIsShownAndTheFormStays() throws Exception {
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The template has no test lists, yet the posture adapter is still expected to be set.
        backend.answer("GET", "/evaluate/Template/t7", "{\"code\":200,\"templateInfo\":{\"tmpId\":\"t7\"}}");
        // Answers code 500 with a message. That text must reach the user.
        backend.answer("POST", "/evaluate/Report", "{\"code\":500,\"message\":\"name taken\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportEditActivity.class).putExtra("tmpId", "t7");
        ReportEditActivity screen = Robolectric.buildActivity(ReportEditActivity.class, intent).setup().get();
        MainLooper.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.report_posture_list)).getAdapter() != null);
        Screens.button(screen, screen.getString(R.string.button_b_cun)).performClick();
        MainLooper.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        backend.stop();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("name taken"));
        // A refused save must not close the form.
        assertFalse(screen.isFinishing());
    }
}
