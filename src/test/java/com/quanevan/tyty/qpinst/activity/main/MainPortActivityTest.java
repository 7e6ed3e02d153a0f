package com.quanevan.tyty.qpinst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Portrait home: the Today tab shows the MainSubview page with today's lectures of the user. */
@RunWith(RobolectricTestRunner.class)
public class MainPortActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(true);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        AppConfig.AppSession.user.userId = "t1";
        AppConfig.DisplayConfig.customConfig = null;
        MainDataHelper.clearCache();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void todayTabShowsTodaysLectures() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/inst/ServerTime", "{\"code\":200}");
        backend.answer("GET", "/lecture/User/t1/Lectures", "{\"code\":200,\"lectures\":["
                + "{\"title\":\"Piano\",\"groupName\":\"A\"},{\"title\":\"Violin\",\"groupName\":\"B\"}]}");
        MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
        assertEquals(MainPortActivity.TAB_MENUS, home.getCurrentTab());

        home.tabBar.getChildAt(MainPortActivity.TAB_TODAY).performClick();
        assertEquals(MainPortActivity.TAB_TODAY, home.getCurrentTab());
        assertEquals(home.pageContainer, home.getTodayPage().getContentView().getParent());
        long end = System.currentTimeMillis() + 10000;
        while (home.getTodayPage().getLectures().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(backend.requests().toString(), backend.last("GET", "/lecture/User/t1/Lectures"));
        // the header placeholder plus the two lectures
        assertEquals(3, home.getTodayPage().getLectures().size());
        assertEquals("Violin", home.getTodayPage().getLectures().get(2).title);
    }
}
