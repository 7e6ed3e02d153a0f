/*
 * Checks the AI sparring hub from menu to intro against a local stub backend. The menu dispatcher
 * starts the hub, the hub fetches the scenario list over HTTP and shows each title, and tapping a
 * title starts the intro screen with that scenario's id and brief as extras. setUp points the
 * social service base URL at a fresh stub before each test and tearDown stops it. The scenario
 * answer is registered before the hub is built, so the hub's first request already finds it.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** AI sparring hub: the menu opens it, it lists the server's scenarios, a scenario opens its intro. */
@RunWith(RobolectricTestRunner.class)
public class AiChatManageHelpActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; it returns the
     * first match in child order, or null when nothing in the tree matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup skips
        // the loop and falls through to null.
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            TextView found = findText(((ViewGroup) view).getChildAt(n), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void menuOpensTheHubWhoseScenarioOpensItsIntroduction() throws Exception {
        // The bare Activity only serves as the context whose started intents Robolectric records,
        // so the dispatcher's intent can be read back without launching anything.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        MainItemDispatcher.start(app, eMainItemActionType.actionAISparring);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AiChatManageHelpActivity.class.getName(), started.getComponent().getClassName());

        backend.answer("GET", "/AI/Scenarios", "{\"code\":200,\"scenarios\":[{\"scenarioId\":\"s1\",\"title\":\"At the zoo\",\"brief\":\"Talk about animals\"}]}");
        AiChatManageHelpActivity screen = Robolectric.buildActivity(AiChatManageHelpActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        // Polls for up to ten seconds: idling the main looper runs the posted callbacks that fill
        // the list, and the short sleep lets the stub's answer arrive on its own thread. The loop
        // ends at the first match or at the timeout, and a timeout then fails below.
        long end = System.currentTimeMillis() + 10000;
        while (findText(root, "At the zoo") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(backend.last("GET", "/AI/Scenarios"));
        findText(root, "At the zoo").performClick();
        Intent intro = shadowOf(screen).getNextStartedActivity();
        assertEquals(BriefIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        // The intro receives the scenario's id under "key_scenario_id" and its brief under
        // "brief", both copied from the single scenario in the stub's answer.
        assertEquals("s1", intro.getStringExtra("key_scenario_id"));
        assertEquals("Talk about animals", intro.getStringExtra("brief"));
    }
}
