/*
 * Two tests of the add-members screen against a stub. The first serves the institution profile
 * with registration closed, the top department and the registration code for i1, then polls until
 * the large code view shows the code, checks the code request was made, and expects no dialog
 * still showing. The second restarts the stub over a data directory, waits for the screen to set
 * the static open-registration flag, and expects the code layout hidden and the register layout
 * visible. Both depend on setUp pointing both base URLs at the stub and setting institution id i1,
 * which every answered path contains.
 */
package com.quanevan.tyty.inst.ui.manage;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import local.backend.BackendStub;

/** Add members: the institution's invite code is fetched by institution id and shown; the spinner goes away. */
@RunWith(RobolectricTestRunner.class)
public class AddMembersActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.instId = "i1";
        // Reset so each run starts without a department held in the static config.
        AppConfig.department = null;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheInviteCodeOfTheInstitution() throws Exception {
        String inst = "{\"code\":200,\"institution\":{\"instExtendConfig\":{\"hasOpenRegistration\":false}}}";
        String dept = "{\"code\":200,\"department\":{\"id\":\"d1\",\"name\":\"HQ\"}}";
        String code = "{\"code\":200,\"regCode\":{\"code\":\"ABC123\"}}";
        // Each path is answered under both GET and POST, so the assertions do not depend on which
        // method the screen uses.
        for (String method : new String[]{"GET", "POST"}) {
            backend.answer(method, "/inst/getInstProfile/i1", inst);
            backend.answer(method, "/department/getInstTopDept", dept);
            backend.answer(method, "/inst/RegCode/Code/i1", code);
        }

        AddMembersActivity screen = Robolectric.buildActivity(AddMembersActivity.class).setup().get();
        TextView codeView = screen.findViewById(R.id.tv_Invitation_code_big);
        // Polls for up to ten seconds, idling the main looper; the assertEquals afterwards reports
        // the actual text if the code never came.
        long end = System.currentTimeMillis() + 10000;
        while (!"ABC123".equals(codeView.getText().toString()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("ABC123", codeView.getText().toString());
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/inst/RegCode/Code/i1")));
        // The latest dialog is taken as the loading spinner; when no dialog was ever shown it is
        // null and the check passes.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertFalse("loading still shown", spinner != null && spinner.isShowing());
    }

    /** On the start data (the institution's extended config: self registration open) the screen shows the register part. */
    @Test
    public void opensOnTheStartData() throws Exception {
        // The new stub has its own URL, so both base URLs are pointed at it again below.
        backend.stop();
        backend = new BackendStub(new File("stubs/local/host/data")).start();
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // Cleared first, so waitFor only passes after the screen has set the flag from the served
        // profile.
        AppConfig.hasOpenRegistration = false;
        AddMembersActivity screen = Robolectric.buildActivity(AddMembersActivity.class).setup().get();
        waitFor(() -> AppConfig.hasOpenRegistration);
        // One more idle lets the visibility changes that follow the flag run before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_Invitation_code_big).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_register).getVisibility());
        assertNotNull(backend.last("GET", "/inst/getInstProfile/i1"));
    }
}
