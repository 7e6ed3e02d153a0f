/*
 * Publishes a clock-in template from the create screen, first without a class and then with one.
 * The template `SWorkcell` goes in through the intent. The class choice arrives as a
 * `NotifyCenter` message carrying a group list, which is how the screen learns the selection here.
 * The first submit must fail locally with a toast and send nothing. The second submit, after the
 * group message and a confirmation dialog, must post an assignment naming the group.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanevan.common.notify.NotifyCenter;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.group.SelectGroupAssignHomework;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Publishing a template as a clock-in: without a class it asks for one; with a class it is assigned. */
@RunWith(RobolectricTestRunner.class)
public class CreateCardPracticeNewActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        // Points the social service at this test's stub; the assign request is recorded there.
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first search for a TextView whose text equals `text`; returns the first hit, or null
     * if none.
     */
    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int n = 0; view instanceof android.view.ViewGroup && n < ((android.view.ViewGroup) view).getChildCount(); n++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(n), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void asksForAClassThenAssignsTheTemplate() throws Exception {
        SWorkcell workcell = new SWorkcell();
        workcell.workcellId = "w1";
        workcell.title = "Reading week";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCardPracticeNewActivity.class);
        // The template is attached to the intent, which the screen reads when it is created.
        HashUtil.putObject(intent, workcell);
        CreateCardPracticeNewActivity screen = Robolectric.buildActivity(CreateCardPracticeNewActivity.class, intent).setup().get();
        // The submit control is located by its visible label rather than by id.
        android.view.View submit = find(screen.getWindow().getDecorView(), i.c(R.string.button_f_bu));
        submit.performClick();
        // Checked right after the click with no idling, so the missing-class toast is raised
        // synchronously.
        assertEquals(i.c(R.string.message_tst_pls_select_class), ShadowToast.getTextOfLatestToast());
        // No assign request was made, because the check stopped the submit before any network
        // call.
        assertNull(backend.last("POST", "/workcell/Assign"));

        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class 1";
        // Posts the selection on the `SelectGroupAssignHomework.MSG_GROUPS` channel, the channel
        // this test uses to hand the screen its class choice.
        NotifyCenter.instance.post(SelectGroupAssignHomework.MSG_GROUPS, Collections.singletonList(group));
        // Idling delivers the group message on the main looper before the next submit reads the
        // selection.
        shadowOf(Looper.getMainLooper()).idle();
        // Registered only now, so the earlier null check could not have been met by a registered
        // answer.
        backend.answer("POST", "/workcell/Assign", "{\"code\":200}");
        submit.performClick();
        // With a class selected the submit opens a confirmation dialog; the request is sent only
        // after its confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.s_confirm).performClick();
        long end = System.currentTimeMillis() + 10000;
        // Polls up to 10 s for the request; idle and sleep let the call run off the main thread
        // and its callback post back.
        while (backend.last("POST", "/workcell/Assign") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The assignment body names group g1, the one posted above.
        assertTrue(backend.last("POST", "/workcell/Assign").body.contains("g1"));
    }
}
