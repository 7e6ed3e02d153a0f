/*
 * Follows a teacher's online application from the login screen. The sign-up link opens
 * SignupActivityOL. A submit without the inst name is refused with a toast and sends nothing. A
 * complete submit posts to inst/Teacher/Apply and then returns to the login screen. setUp points
 * the center-user service at the stub and fills the activity registry, so that both the link and
 * the return resolve to the classes under test. Each screen is built from the intent the previous
 * one recorded, and the post's answer is awaited by polling the main looper.
 */
package com.quanevan.tyty.inst.ui.start;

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
import com.quanevan.tyty.inst.activity.UserLoginRegistActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;

/** Login screen → apply online as a teacher → inst/Teacher/Apply → back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignupActivityOLTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(false); // the landscape screens
        backend = new BackendStub(null).start();
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        AppConfig.Registry r = AppConfig.activityRegistry; // as AppBootstrap.registerActivities sets it
        r.loginActivity = UserLoginRegistActivity.class;
        // With both registry entries set, the login screen's sign-up link resolves to
        // SignupActivityOL.
        r.signupActivity = SignupActivityOL.class;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void teacherApplicationIsSent() throws Exception {
        UserLoginRegistActivity login = Robolectric.buildActivity(UserLoginRegistActivity.class).setup().get();
        // Clicking only records the next intent; the sign-up screen is built from it below.
        login.findViewById(R.id.start_login_signup_link).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(SignupActivityOL.class.getName(), opened.getComponent().getClassName());

        SignupActivityOL screen = Robolectric.buildActivity(SignupActivityOL.class, opened).setup().get();
        ((EditText) screen.findViewById(R.id.signup_name_edit)).setText("Han Meimei");
        // Only the name is filled in, so the missing inst name must stop the form with its own
        // toast before any request.
        screen.findViewById(R.id.signup_submit_btn).performClick();
        assertEquals(screen.getString(R.string.account_signup_inst_empty), ShadowToast.getTextOfLatestToast());
        // Null here means the refused submit never reached the stub; no answer is registered yet
        // either.
        assertNull(backend.last("POST", "/inst/Teacher/Apply"));

        // Registered only now, after the refusal has been checked, so the complete submit is the
        // first post the stub answers.
        backend.answer("POST", "/inst/Teacher/Apply", "{\"code\":200}");
        ((EditText) screen.findViewById(R.id.signup_inst_edit)).setText("Sunshine School");
        ((EditText) screen.findViewById(R.id.signup_mobile_edit)).setText("13900000000");
        // This second submit carries the name, inst and mobile fields.
        screen.findViewById(R.id.signup_submit_btn).performClick();

        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds for the next started screen, which follows the post's answer.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("no screen opened", next);
        // The expected class is whatever the router returns for loginActivity(true), not a fixed
        // class.
        assertEquals(AppConfig.activityRouter.loginActivity(true).getName(), next.getComponent().getClassName());
        // The done toast must have replaced the earlier empty-inst toast.
        assertEquals(screen.getString(R.string.account_signup_done), ShadowToast.getTextOfLatestToast());
        String body = backend.last("POST", "/inst/Teacher/Apply").body;
        // The form fields must be sent under the JSON names schoolName and mobile; the body itself
        // is the failure message.
        assertTrue(body, body.contains("\"schoolName\":\"Sunshine School\"") && body.contains("\"mobile\":\"13900000000\""));
    }
}
