/*
 * Walks the invite-code registration flow against a local BackendStub. The login screen's link
 * opens the registration screen, and an empty submit only shows a toast without making any
 * request. A filled form queries the code's state, posts registerUser, opens the login screen with
 * the mobile number prefilled and then finishes. setUp fills the registry's login and registration
 * classes because the flow's screen changes are checked by class name.
 */
package com.quanevan.tyty.inst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;

/** Login screen → register with an invite code → registerUser → back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistWithRedcodeActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(false); // the landscape screens
        backend = new BackendStub(null).start();
        // Only the user-centre base URL is redirected. The stub records each request for the
        // asserts below.
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        AppConfig.Registry r = AppConfig.activityRegistry; // as AppBootstrap.registerActivities sets it
        r.loginActivity = UserLoginRegistActivity.class;
        r.registWithRedcodeActivity = RegistWithRedcodeActivity.class;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void registersWithTheCodeAndReturnsToLogin() throws Exception {
        UserLoginRegistActivity login = Robolectric.buildActivity(UserLoginRegistActivity.class).setup().get();
        login.findViewById(R.id.start_login_regist_code_link).performClick();
        // Robolectric does not launch the started activity. The recorded Intent is used below to
        // build the next screen, so its extras carry over.
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistWithRedcodeActivity.class.getName(), opened.getComponent().getClassName());

        RegistWithRedcodeActivity screen = Robolectric.buildActivity(RegistWithRedcodeActivity.class, opened).setup().get();
        screen.findViewById(R.id.regist_submit_btn).performClick();
        assertEquals(screen.getString(R.string.account_regist_code_empty), ShadowToast.getTextOfLatestToast());
        // last returns null when no such request was recorded, which shows that the empty-code
        // check stopped before any network call.
        assertNull(backend.last("GET", "/inst/getInstCreateState/R-7"));

        // Both answers are registered before the form is filled so that every call the submit
        // makes finds a response. The state query's path ends with the code that is entered, R-7.
        backend.answer("GET", "/inst/getInstCreateState/R-7", "{\"code\":200,\"data\":{\"created\":true}}");
        backend.answer("POST", "/user/registerUser", "{\"code\":200}");
        ((EditText) screen.findViewById(R.id.regist_code_edit)).setText("R-7");
        ((EditText) screen.findViewById(R.id.regist_mobile_edit)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.regist_name_edit)).setText("Li Lei");
        ((EditText) screen.findViewById(R.id.regist_password_edit)).setText("pw1");
        screen.findViewById(R.id.regist_submit_btn).performClick();

        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s. Each round idles the main looper so that callbacks posted there
        // run, and the sleep lets worker threads progress.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("no screen opened", next);
        // The next screen must be the login class that the router names for true, and the mobile
        // number travels with it under kAccount.
        assertEquals(AppConfig.activityRouter.loginActivity(true).getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra(LoginRegistHelper.kAccount));
        String body = backend.last("POST", "/user/registerUser").body;
        // The body is passed as the failure message, so a failed check shows exactly what was
        // posted.
        assertTrue(body, body.contains("\"regCode\":\"R-7\"") && body.contains("\"username\":\"13800000000\""));
        assertTrue(screen.isFinishing());
    }
}
