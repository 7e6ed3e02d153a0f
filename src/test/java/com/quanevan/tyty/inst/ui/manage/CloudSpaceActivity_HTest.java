/*
 * Checks the cloud space menu entry end to end. The dispatcher, called with cloud_space from a
 * bare activity, must start CloudSpaceActivity_H, and that intent builds the screen, which asks
 * the media service stub for institution i1's usage while a token is set. findText walks the view
 * tree for a TextView containing a fragment. The test polls until the usage label appears and
 * expects it to be given in megabytes. tearDown clears the shared token and stops the stub.
 */
package com.quanevan.tyty.inst.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Cloud space (J26): the menu entry opens the screen, which shows the institution's space in use. */
@RunWith(RobolectricTestRunner.class)
public class CloudSpaceActivity_HTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.AppSession.user.instId = "i1";
    }

    @After
    public void tearDown() {
        // The token is static, so it is cleared for whatever test runs next.
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    /**
     * Depth first, hidden views included; returns the first TextView whose text contains the
     * fragment, or null.
     */
    static TextView findText(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                TextView found = findText(((ViewGroup) view).getChildAt(n), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheSpaceInUse() throws Exception {
        // 1048576 bytes is 1024 × 1024, one megabyte used, of a total of 10485760, ten megabytes,
        // so the shown label is expected to carry the MB unit.
        backend.answer("GET", "/space/Inst/i1/Usage", "{\"code\":200,\"usedSize\":1048576,\"totalSize\":10485760}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MainItemDispatcher.start(home, eMainItemActionType.cloud_space);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CloudSpaceActivity_H.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(CloudSpaceActivity_H.class, started).setup().get();
        // Polls for up to ten seconds for the usage label, idling the main looper between tries.
        long end = System.currentTimeMillis() + 10000;
        while (findText(screen.getWindow().getDecorView(), "已用") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        TextView usage = findText(screen.getWindow().getDecorView(), "已用");
        // String.valueOf gives a failure message even when usage is null.
        assertTrue(String.valueOf(usage), usage != null && usage.getText().toString().contains("MB"));
    }
}
