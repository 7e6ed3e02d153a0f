/*
 * Tests the homework task picker end to end. The hub's assign button opens the picker. A submit
 * with nothing checked leaves the picker open, and a submit with two scenarios checked creates a
 * workcell, posts both tasks to it and returns their ids as the activity result. setUp registers
 * one two-scenario list that both the hub and the picker load. The workcell answers are registered
 * only just before the real submit.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.SelectAITaskCreateHomework;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** AI tasks for a homework: the hub's assign button opens the picker; nothing checked stays open, two checked tasks create a homework with both. */
@RunWith(RobolectricTestRunner.class)
public class AiTaskSelectActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        backend.answer("GET", "/AI/Scenarios", "{\"code\":200,\"scenarios\":[{\"scenarioId\":\"s1\",\"title\":\"At the zoo\"},{\"scenarioId\":\"s2\",\"title\":\"Shopping\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first text search that stops as soon as found is non-null, because the loop guard
     * tests it. It returns null when no TextView's text equals the string.
     */
    private static TextView findText(View view, String text) {
        TextView found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? (TextView) view : null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            found = findText(((ViewGroup) view).getChildAt(n), text);
        }
        return found;
    }

    /**
     * Polls up to ten seconds for the text, idling the main looper and sleeping 10 ms each round.
     * It returns the view once it appears, or null after the timeout, which makes the caller's
     * click throw.
     */
    private static TextView await(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (findText(root, text) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return findText(root, text);
    }

    @Test
    public void hubOpensThePickerWhoseCheckedTasksMakeAHomework() throws Exception {
        AiChatManageHelpActivity hub = Robolectric.buildActivity(AiChatManageHelpActivity.class).setup().get();
        // The assign button is located by its displayed label, so awaiting it also waits for the
        // hub to finish building its view.
        await(hub.getWindow().getDecorView(), i.c(R.string.button_bzzy)).performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(AiTaskSelectActivity.class.getName(), started.getComponent().getClassName());

        AiTaskSelectActivity screen = Robolectric.buildActivity(AiTaskSelectActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        TextView zoo = await(root, "At the zoo");
        // The submit view is looked up once and reused for both submits. Clicking it with nothing
        // checked must leave the screen running, which the isFinishing check confirms.
        TextView submit = findText(root, i.c(R.string.button_w_cheng));
        submit.performClick();
        assertFalse(screen.isFinishing());

        backend.answer("POST", "/workcell", "{\"code\":200,\"workcell\":{\"workcellId\":\"w1\"}}");
        backend.answer("POST", "/workcell/w1/Tasks", "{\"code\":200}");
        // Tapping each title checks that scenario, s1 first and then s2. This is the order the
        // result list is expected to keep.
        zoo.performClick();
        findText(root, "Shopping").performClick();
        submit.performClick();
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The workcell request carries the checked titles joined by " / ", here "At the zoo /
        // Shopping". The tasks body must name both ids as contentId plus the chatProduction
        // marker, and passing tasks as the message prints the whole body when this fails.
        assertTrue(backend.last("POST", "/workcell").body.contains("At the zoo / Shopping"));
        String tasks = backend.last("POST", "/workcell/w1/Tasks").body;
        assertTrue(tasks, tasks.contains("\"contentId\":\"s1\"") && tasks.contains("\"contentId\":\"s2\"") && tasks.contains("chatProduction"));
        Intent result = shadowOf(screen).getResultIntent();
        // The result intent lists the checked ids under kSelectedAITasks in check order, ["s1",
        // "s2"].
        assertEquals(Arrays.asList("s1", "s2"), result.getStringArrayListExtra(SelectAITaskCreateHomework.kSelectedAITasks));
    }
}
