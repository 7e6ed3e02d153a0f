/*
 * Starts MallActivity with the backend base URL pointed at a local address and checks that its web
 * view loads mall.html under that base. The shared GlobalConfig value is saved when the test is
 * built and restored after each test.
 */
package com.quanevan.tyty.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mall: its page (mallUrl of InstConfig.properties) is a page of the backend the server settings point at. */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    /**
     * This is read when the test instance is constructed, which is before the test body overwrites
     * the value.
     */
    private final String baseUrl = GlobalConfig.urls.BaseUrl;

    @After
    public void tearDown() {
        GlobalConfig.urls.BaseUrl = baseUrl;
    }

    @Test
    public void opensTheMallPageOfTheBackend() {
        GlobalConfig.urls.BaseUrl = "http://127.0.0.1:9/";
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        WebView page = mall.findViewById(R.id.start_mall_web);
        assertEquals("http://127.0.0.1:9/mall.html", shadowOf(page).getLastLoadedUrl());
    }
}
