package com.quanevan.tyty.inst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;

import java.util.ArrayList;
import java.util.Collections;

import local.backend.BackendStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Tablet home header: with the achievement feature on, it shows the counts the server gives; off, it asks nothing. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAchievementTest {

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
    public void showsTheAchievementCountsFromTheServerWhenTheFeatureIsOn() throws Exception {
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", true));
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/message/Dots", "{\"code\":200,\"dots\":[]}");
        backend.answer("GET", "/Achievement", "{\"code\":200,\"star\":7,\"flower\":3,\"thumb\":5}");
        try {
            ActivityController<MainNoveltyActivity> controller = Robolectric.buildActivity(MainNoveltyActivity.class).setup();
            View decor = controller.get().getWindow().getDecorView();
            long end = System.currentTimeMillis() + 10000;
            while (withText(decor, "★7").isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull(backend.requests().toString(), backend.last("GET", "/Achievement"));
            assertEquals("★7  ❀3  👍5", ((TextView) withText(decor, "★7").get(0)).getText().toString());
            controller.pause().stop().destroy();
        } finally {
            AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", false));
        }
    }

    @Test
    public void asksNothingWhenTheFeatureIsOff() throws Exception {
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        ActivityController<MainNoveltyActivity> controller = Robolectric.buildActivity(MainNoveltyActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        while (backend.last("GET", "/appPages/allPages") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.requests().toString(), backend.last("GET", "/Achievement"));
        assertTrue(withText(controller.get().getWindow().getDecorView(), "★").isEmpty());
        controller.pause().stop().destroy();
    }

    private static ArrayList<View> withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
