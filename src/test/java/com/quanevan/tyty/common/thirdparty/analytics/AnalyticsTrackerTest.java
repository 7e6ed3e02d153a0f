/*
 * Checks that a tracked click reaches the stubbed social service as an upload. Setup points the
 * service URL at a local BackendStub, gives the session user a role and clears the event queue's
 * static instance by reflection. The test then tracks a click with one property and polls the
 * stub's recorded requests for up to 10 s. It stops when a request to the results path carries the
 * click's event name.
 */
package com.quanevan.tyty.common.thirdparty.analytics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.tyty.common.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import local.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.role = eGroupRole.groupTeacher; // events carry the signed-in user's role
        // Screens opened by earlier tests leave events in the shared queue, sent one per 2 s: start a fresh one.
        java.lang.reflect.Field queue = com.quanevan.tyty.common.thirdparty.analytics.queue.EventQueue.class.getDeclaredField("instance");
        queue.setAccessible(true);
        // Field.set with a null receiver writes the static field itself.
        queue.set(null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void clickWithParamsIsUploadedAfterTheQueueDelay() throws Exception {
        HashMap<String, String> props = new HashMap<>();
        props.put("moduleName", "evaluation");
        AnalyticsTracker.getInstance().trackClick("portMainView", "click_MainModuleActionType", "home", props);

        BackendStub.Recorded sent = null;
        long end = System.currentTimeMillis() + 10000;
        while (sent == null && System.currentTimeMillis() < end) {
            // Idling the main looper runs the tasks posted to it. The short sleep gives background
            // threads time to reach the stub, since the upload only happens after the queue's
            // delay.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (BackendStub.Recorded r : backend.requests()) {
                // A request matches only if it hits the results path and its body names this
                // click. The first match ends the loop at its next check.
                if (r.path.endsWith("assignment/Results") && r.body.contains("click_MainModuleActionType")) {
                    sent = r;
                }
            }
        }

        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("evaluation"));
    }
}
