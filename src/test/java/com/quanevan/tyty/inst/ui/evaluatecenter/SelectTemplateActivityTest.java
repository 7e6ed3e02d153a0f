/*
 * Follows the "new measurement" path. The list screen's new button must start
 * SelectTemplateActivity, which lists the templates from the stub. Tapping the first template must
 * start ReportEditActivity with that template's id in "tmpId". setUp answers both the report list,
 * which the first screen requests, and the template list.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import local.test.MainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import local.backend.BackendStub;

/** New measurement: the evaluation centre's "new" button lists the templates; the tapped one opens its report form. */
@RunWith(RobolectricTestRunner.class)
public class SelectTemplateActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        backend.answer("GET", "/evaluate/Reports", "{\"code\":200,\"reportLists\":[]}");
        backend.answer("GET", "/evaluate/Templates", "{\"code\":200,\"templateInfos\":[{\"tmpId\":\"t7\",\"tmpTitle\":\"Ballet\",\"tmpCoverTitle\":\"Ballet level one test\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newMeasurePicksATemplate() throws Exception {
        MeasureListActivity measures = Robolectric.buildActivity(MeasureListActivity.class).setup().get();
        // The button is found by that string resource's text, so changing the label changes what
        // this finds.
        Screens.button(measures, measures.getString(R.string.p13c_new_measure)).performClick();
        Intent started = shadowOf(measures).getNextStartedActivity();
        assertEquals(SelectTemplateActivity.class.getName(), started.getComponent().getClassName());

        SelectTemplateActivity screen = Robolectric.buildActivity(SelectTemplateActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.template_list);
        // Waits until the template rows have arrived from the stub.
        MainLooper.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        TextView cover = list.getChildAt(0).findViewById(R.id.tv_cover_title);
        // The cover shows "Ballet level one test" split after the template title "Ballet", which
        // gives "Ballet \nlevel one test".
        assertEquals("Ballet \nlevel one test", cover.getText().toString());

        list.getChildAt(0).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertNotNull(form);
        assertEquals(ReportEditActivity.class.getName(), form.getComponent().getClassName());
        // The id must be "t7", the tmpId from the canned template.
        assertEquals("t7", form.getStringExtra("tmpId"));
    }
}
