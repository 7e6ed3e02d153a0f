/*
 * End-to-end Robolectric tests of start-up and login against a local BackendStub HTTP server.
 * Before each test the base URLs used by the flow point at the stub. After each test the session
 * is logged out, three feature switches are reset and the stub is stopped, because AppConfig keeps
 * this state statically between tests. Helpers idle the main looper and poll with a ten-second
 * limit because answers arrive asynchronously. Tests cover the splash-to-init-to-login route,
 * password and SMS login, input checks made on the device, and two run settings applied through
 * system properties and a rerun of Application.onCreate.
 */
package com.quanevan.inst.klxt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.subjectmodel.SubjectModelConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.UserLoginNoteVerificationActivity;
import com.quanevan.tyty.inst.activity.UserLoginRegistActivity;
import com.quanevan.tyty.inst.activity.main.MainActivity;
import com.quanevan.tyty.inst.activity.main.MainNoveltyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;

/**
 * The app's start from its launcher, and the password login that follows; a run's settings pick the
 * SMS login or the action entry of a launch URI.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * A new stub for each test; answer() registers a canned response per method and path, and
     * last() and requests() report what the app sent.
     */
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub(null).start();
        // Every service base URL touched by start and login is redirected to the stub, so no
        // request leaves the machine.
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        GlobalConfig.urls.LoginServiceBaseUrl = backend.url();
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
    }

    @After
    public void stopBackend() {
        // Logout clears the stored session, the three switches are forced off and the custom
        // novelty config is cleared, so one test's login cannot change the next test's routing.
        AppConfig.AppSession.logout();
        java.util.Map<String, Boolean> off = new java.util.HashMap<>();
        off.put("hasAchievement", false);
        off.put("hasSeriesCourses", false);
        off.put("hasPublicContent", false);
        AppConfig.featureConfig.applyConfig(off);
        AppConfig.DisplayConfig.customNoveltyConfig = null;
        backend.stop();
    }

    private static Intent next(Activity activity) {
        // Idled first so anything the activity posted to the main looper has run before the next
        // started intent is read; the result is null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also removes the intent it returns, so each started activity is
        // seen only once across calls.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Polls next() every 20 ms for up to ten seconds, for starts that wait on a network answer; it
     * returns null on timeout.
     */
    private static Intent awaitNext(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        Intent intent = next(activity);
        while (intent == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            intent = next(activity);
        }
        return intent;
    }

    private static void awaitRequest(BackendStub backend, String method, String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Gives up quietly after ten seconds, leaving the later assertions to report the failure.
        while (backend.last(method, path) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Once the request has been recorded, a 100 ms pause and a looper idle let the response
        // handling posted back to the main thread run.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private UserLoginRegistActivity loginWith(String account, String password) {
        // A new login screen for every call; the fields are filled by id and the button is
        // clicked, so the screen's own validation runs.
        UserLoginRegistActivity login = Robolectric.buildActivity(UserLoginRegistActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.start_login_account_edit)).setText(account);
        ((EditText) login.findViewById(R.id.start_login_password_edit)).setText(password);
        login.findViewById(R.id.start_login_btn).performClick();
        return login;
    }

    @Test
    public void aFreshStartShowsTheLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent init = next(splash);
        // The splash may route to the portrait init screen; the Port suffix of the started class
        // decides which class is built, so the test works under either setup.
        Class<? extends KLXTInitActivity> initClass = init.getComponent().getClassName().endsWith("Port")
                ? KLXTInitActivityPort.class : KLXTInitActivity.class;
        Activity initScreen = Robolectric.buildActivity(initClass, init).setup().get();

        Intent opened = next(initScreen);

        // loginActivity(true) is the router's own choice of login screen, so the test follows the
        // configured login type instead of naming a class.
        assertEquals(AppConfig.activityRouter.loginActivity(true).getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aGoodLoginIsStoredAndOpensTheHomeScreen() throws Exception {
        // The login answer names institution i1, and the profile and template requests that follow
        // the login are answered as well.
        backend.answer("POST", "/user/V3/Login", "{\"code\":200,\"token\":\"tok1\",\"user\":{\"userId\":\"u1\",\"username\":\"alice\",\"instId\":\"i1\"}}");
        backend.answer("GET", "/inst/getInstProfile/i1", "{\"code\":200,\"institution\":{\"id\":\"i1\",\"hasAchievement\":true,\"hasSeriesCourses\":true,\"hasPublicContent\":false}}");
        backend.answer("GET", "/template/inst/app/getUsingTemplateInfo", "{\"code\":200,\"template\":{\"areas\":[]}}");
        // hasPublicContent is switched on beforehand, so the later assertFalse shows that the
        // institution profile overrides an existing switch rather than only filling unset ones.
        AppConfig.featureConfig.applyConfig(java.util.Collections.singletonMap("hasPublicContent", true));

        UserLoginRegistActivity login = loginWith("alice", "secret");
        // The request is awaited first, because the home screen starts only after the login answer
        // has been handled.
        awaitRequest(backend, "POST", "/user/V3/Login");

        Intent home = awaitNext(login);
        assertEquals(AppConfig.activityRouter.homeActivity().getName(), home.getComponent().getClassName());
        assertTrue(AppConfig.user.isLoggedIn());
        assertTrue(AppConfig.isNoveltyStyle());
        assertEquals("i1", AppConfig.AppSession.institution.id);
        assertTrue(AppConfig.featureConfig.isHasAchievement());
        // every switch of the answer reaches the feature config, and the stored session keeps them
        assertTrue(AppConfig.featureConfig.hasSeriesCourses());
        assertFalse(AppConfig.featureConfig.hasPublicContent());
        // A session restored from storage into a new object, then applied to a fresh
        // SubjectModelConfig, shows that the switches were persisted with the session.
        AppConfig.Session stored = new AppConfig.Session();
        stored.restore(login);
        SubjectModelConfig restartedConfig = SubjectModelConfig.create(null);
        restartedConfig.applyConfig(stored.institution);
        assertTrue(restartedConfig.hasSeriesCourses());
        // With a stored login, the init screen goes straight to MainNoveltyActivity and skips the
        // login screen.
        KLXTInitActivity restarted = Robolectric.buildActivity(KLXTInitActivity.class).setup().get();
        assertEquals(MainNoveltyActivity.class.getName(), awaitNext(restarted).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        // A 401 answer with a message; the test expects that message shown as a toast word for
        // word.
        backend.answer("POST", "/user/V3/Login", "{\"code\":401,\"message\":\"Wrong password\"}");

        UserLoginRegistActivity login = loginWith("alice", "bad");
        awaitRequest(backend, "POST", "/user/V3/Login");
        // The toast may appear only after the answer is handled, so the test polls with looper
        // idles for up to ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // Nothing was started and the login screen is not finishing, so the user stays on it to
        // try again.
        assertNull(next(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyAccountIsRefusedBeforeAnyRequest() {
        // An account made only of spaces is treated as empty, so the toast appears and no request
        // reaches the stub.
        UserLoginRegistActivity login = loginWith("  ", "secret");

        assertEquals(login.getString(R.string.start_login_account_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void anSmsCodeLogsInAndABadPhoneNumberIsRefused() throws Exception {
        // Canned answers for the code request and for the code login.
        backend.answer("GET", "/user/SMS", "{\"code\":200}");
        backend.answer("GET", "/user/SMSLogin", "{\"code\":200,\"token\":\"tok2\",\"user\":{\"userId\":\"u2\"}}");
        UserLoginNoteVerificationActivity sms = Robolectric.buildActivity(UserLoginNoteVerificationActivity.class).setup().get();
        EditText phone = sms.findViewById(R.id.start_sms_phone_edit);

        // A five-digit number is rejected on the device with the invalid-phone toast, and nothing
        // is sent.
        phone.setText("12345");
        sms.findViewById(R.id.start_sms_get_code_btn).performClick();
        assertEquals(sms.getString(R.string.start_login_phone_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());

        phone.setText("13800000000");
        sms.findViewById(R.id.start_sms_get_code_btn).performClick();
        awaitRequest(backend, "GET", "/user/SMS");
        // The phone number travels as a query parameter of the GET request.
        assertTrue(backend.last("GET", "/user/SMS").query.contains("phone=13800000000"));
        ((EditText) sms.findViewById(R.id.start_sms_code_edit)).setText("4321");
        sms.findViewById(R.id.start_sms_login_btn).performClick();
        awaitRequest(backend, "GET", "/user/SMSLogin");

        // The typed code travels as the smsCode query parameter, and a successful answer opens the
        // home screen.
        assertTrue(backend.last("GET", "/user/SMSLogin").query.contains("smsCode=4321"));
        Intent home = awaitNext(sms);
        assertEquals(AppConfig.activityRouter.homeActivity().getName(), home.getComponent().getClassName());
    }

    /** Starts the app again with a run's setting (a system property over InstConfig.properties). */
    private static void restartWith(String setting, String value) {
        // The property is read only when the application starts, so onCreate is rerun after
        // setting it.
        System.setProperty(setting, value);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Clearing the property and rerunning onCreate lets later tests see the settings from the
     * properties file again.
     */
    private static void restartWithout(String setting) {
        System.clearProperty(setting);
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void aRunWithTheSmsLoginTypeStartsAtTheSmsLogin() {
        restartWith("loginType", "verificationCode");
        // The finally block restores the setting even if an assertion fails, since system
        // properties are shared by the whole process.
        try {
            KLXTInitActivity init = Robolectric.buildActivity(KLXTInitActivity.class).setup().get();
            assertEquals(UserLoginNoteVerificationActivity.class.getName(), next(init).getComponent().getClassName());
        } finally {
            restartWithout("loginType");
        }
    }

    /** A launch URI's ?action= (action entry on: hostAppInstId) reaches the login; after it the home starts that entry. */
    @Test
    public void aLaunchUriActionReachesTheLoginAndTheHomeStartsIt() {
        restartWith("hostAppInstId", "i1");
        try {
            // The action travels as the action query parameter of the launch URI.
            Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("tyty://open?action=courseManage"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            Intent init = next(splash);
            // The splash passes the launch data on to the init screen unchanged.
            assertEquals(launch.getData(), init.getData());
            KLXTInitActivity initScreen = Robolectric.buildActivity(KLXTInitActivity.class, init).setup().get();
            Intent login = next(initScreen);
            // The init screen takes action from the URI and hands it to the login screen as the
            // action extra.
            assertEquals("courseManage", login.getStringExtra("action"));

            // The home intent is built by hand with the same extra, as the login would pass it on.
            Intent toHome = new Intent().putExtra("action", login.getStringExtra("action"));
            MainActivity home = Robolectric.buildActivity(MainActivity.class, toHome).setup().get();
            // For courseManage the home screen immediately starts CourseActivity.
            assertEquals(com.quanevan.tyty.inst.ui.course.CourseActivity.class.getName(), next(home).getComponent().getClassName());
        } finally {
            restartWithout("hostAppInstId");
        }
    }
}
