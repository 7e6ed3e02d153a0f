/*
 * Checks that SelectMyClassActivity keeps the user's own ticks when resuming reloads the class
 * list from the social-service stub. The start intent turns on batch selection and presets g1 as
 * selected. The test then ticks g2, unticks g1, pauses and resumes the controller, and waits for a
 * new adapter as the sign of the reload. After the reload the checked rows must follow the user's
 * clicks, not the preset from the intent.
 */
package com.quanevan.tyty.inst.ui.select.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import local.backend.BackendStub;
import local.test.MainLooper;
import local.test.Views;

/** The class picker lists the user's classes with the caller's preset ticked; the user's own ticks survive a reload. */
@RunWith(RobolectricTestRunner.class)
public class SelectMyClassActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        // The groups request goes to the social service, so that base url points at the stub
        // before the activity is built.
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void keepsTheUsersTicksWhenTheListReloadsOnResume() throws Exception {
        backend.answer("GET", "/group/Mine/Groups", "{\"code\":200,\"groups\":[{\"id\":\"g1\",\"title\":\"Class One\"},{\"id\":\"g2\",\"title\":\"Class Two\"}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectMyClassActivity.class).putExtra(SelectMyClassActivity.kCanBatchSelect, true)
                .putStringArrayListExtra(SelectMyClassActivity.kSelectedIds, new ArrayList<>(Collections.singletonList("g1")));
        ActivityController<SelectMyClassActivity> controller = Robolectric.buildActivity(SelectMyClassActivity.class, start).setup();
        ListView list = Views.first(controller.get().getWindow().getDecorView(), ListView.class);
        // Waits until the groups answer has given the list an adapter; before that, no row can be
        // checked.
        MainLooper.waitFor(() -> list.getAdapter() != null);
        assertTrue(list.isItemChecked(0));
        // With batch selection on, each click toggles its row: g2 is ticked first, then the preset
        // g1 is unticked.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 0, 0);
        // The current adapter is kept, because a different adapter instance after resume is what
        // shows that the list was rebuilt.
        ListAdapter shown = list.getAdapter();
        controller.pause().resume();
        MainLooper.waitFor(() -> list.getAdapter() != shown);
        assertTrue(list.getAdapter() != shown);
        // Rows follow the order of the groups answer, so row 1 is g2 and row 0 is g1.
        assertTrue("tick on g2 lost", list.isItemChecked(1));
        assertFalse("g1 ticked again", list.isItemChecked(0));
    }
}
