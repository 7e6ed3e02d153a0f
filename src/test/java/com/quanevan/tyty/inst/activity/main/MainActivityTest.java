package com.quanevan.tyty.inst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.activity.MallActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;

/** Home screen: menus from appPages/allPages; a tap starts the item's screen or names it as missing. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(false); // the landscape screens
        backend = new BackendStub(null).start();
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        AppConfig.DisplayConfig.customConfig = null;
        MainDataHelper.clearCache();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsConfiguredMenusAndStartsTheirScreens() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":["
                + "{\"itemActionType\":\"instMoment\",\"pageType\":\"teacherPage\",\"itemName\":\"Moments\",\"index\":2},"
                + "{\"itemActionType\":\"mall\",\"pageType\":\"teacherPage\",\"itemName\":\"Shop\",\"index\":1}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (home.menuGrid.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(backend.requests().toString(), backend.last("GET", "/appPages/allPages"));
        assertEquals(2, home.menuGrid.getChildCount());
        MainMenuItem shop = (MainMenuItem) home.menuGrid.getChildAt(0);
        assertEquals("Shop", shop.getDescTv().getText().toString());

        shop.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), started.getComponent().getClassName());

        home.menuGrid.getChildAt(1).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.main_item_not_available), ShadowToast.getTextOfLatestToast());
    }
}
