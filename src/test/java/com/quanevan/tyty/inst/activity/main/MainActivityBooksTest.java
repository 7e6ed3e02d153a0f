package com.quanevan.tyty.inst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.inst.ui.books.BookModulesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Home screen: the education centre entry opens the books / teach page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityBooksTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        AppConfig.DisplayConfig.customConfig = null;
        MainDataHelper.clearCache();
    }

    @After
    public void tearDown() {
        backend.stop();
        AppConfig.DisplayConfig.customConfig = null;
    }

    @Test
    public void educationCentreOpensTheBooksPage() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":["
                + "{\"itemActionType\":\"educationalCentre\",\"pageType\":\"teacherPage\",\"itemName\":\"Teaching\",\"index\":1}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (home.menuGrid.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        MainMenuItem teaching = (MainMenuItem) home.menuGrid.getChildAt(0);
        assertEquals("Teaching", teaching.getDescTv().getText().toString());

        teaching.performClick();
        assertEquals(BookModulesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
