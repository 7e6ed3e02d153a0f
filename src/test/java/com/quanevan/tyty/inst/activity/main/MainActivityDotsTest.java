package com.quanevan.tyty.inst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;

import local.backend.BackendStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home red dots: the unread dots from message/Dots show on the menu item of their type. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDotsTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        ServiceUrls.instance.MessageServiceBaseUrl = backend.url();
        AppConfig.DisplayConfig.customConfig = null;
        MainDataHelper.clearCache();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheDotOfAMenuItemFromTheServerDots() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":["
                + "{\"itemActionType\":\"notice\",\"pageType\":\"teacherPage\",\"itemName\":\"Notices\",\"index\":1}]}");
        backend.answer("GET", "/message/Dots", "{\"code\":200,\"dots\":[{\"id\":\"d1\",\"dotType\":\"inst_notice\",\"count\":2}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while ((home.menuGrid.getChildCount() == 0 || AppConfig.dots.of(eDotType.inst_notice).getCount() == 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(backend.requests().toString(), backend.last("GET", "/message/Dots"));
        MainMenuItem notices = (MainMenuItem) home.menuGrid.getChildAt(0);
        assertEquals(View.VISIBLE, notices.getRdtOnly().getVisibility());
        assertEquals(2, AppConfig.dots.of(eDotType.inst_notice).getCount());
    }
}
