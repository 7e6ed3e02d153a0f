/*
 * Covers the settings screen reached from the main menu. It shows the logged-in user's name. For a
 * user whose adminRole is 1, its registration switch PUTs the inst's extended config to the
 * center-user service stub, and the review row appears once the save is answered. setUp fills the
 * static AppConfig session with inst i1, user teacher1 and registration closed. tearDown puts the
 * role and flag back, since they are static and shared with other tests. The save is awaited by
 * polling the main looper until the review row becomes visible.
 */
package com.quanevan.tyty.inst.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import java.util.ArrayList;

import local.backend.BackendStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings from the main menu: the profile rows and, for a manager, the registration switch that saves the inst config. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Portrait mode is turned off before any screen is built.
        com.quanevan.ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        AppConfig.AppSession.user.instId = "i1";
        AppConfig.AppSession.user.username = "teacher1";
        AppConfig.AppSession.user.adminRole = 1;
        // Registration starts closed, so the click below opens it and the request body must carry
        // true.
        AppConfig.InstSession.instInfo.instExtendConfig.hasOpenRegistration = false;
    }

    @After
    public void tearDown() {
        AppConfig.AppSession.user.adminRole = 0;
        AppConfig.InstSession.instInfo.instExtendConfig.hasOpenRegistration = false;
        backend.stop();
    }

    @Test
    public void showsTheProfileAndOpensRegistrationThroughTheServer() throws Exception {
        // The mainSetting menu item must map to this screen, which ties the test to the menu route
        // without building the home page.
        assertEquals(SettingActivity.class.getName(), MainItemDispatcher.screenOf(eMainItemActionType.mainSetting));
        // The PUT path ends with the inst id i1 set in setUp.
        backend.answer("PUT", "/inst/instExtendConfig/i1", "{\"code\":200}");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        assertTrue(withText(decor, "teacher1").size() > 0);
        View review = screen.findViewById(R.id.layout_to_examine);
        // While registration is closed, the review row stays hidden.
        assertEquals(View.GONE, review.getVisibility());

        screen.findViewById(R.id.switch_enable_register).performClick();
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds until the review row turns visible, which follows the PUT's
        // answer.
        while (screen.findViewById(R.id.layout_to_examine).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BackendStub.Recorded put = backend.last("PUT", "/inst/instExtendConfig/i1");
        // The list of recorded requests is the failure message, so a missing PUT shows which calls
        // were made instead.
        assertNotNull(backend.requests().toString(), put);
        assertTrue(put.body, put.body.contains("\"hasOpenRegistration\":true"));
        // Besides sending the body, the switch must update the shared AppConfig copy of the flag.
        assertTrue(AppConfig.InstSession.instInfo.instExtendConfig.hasOpenRegistration);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_to_examine).getVisibility());
    }

    /**
     * Collects every view under root whose text contains text; findViewsWithText matches a
     * case-insensitive substring, so partial labels also count.
     */
    private static ArrayList<View> withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
