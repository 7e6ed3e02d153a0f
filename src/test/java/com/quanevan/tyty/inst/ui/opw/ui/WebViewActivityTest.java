/*
 * Checks that WebViewActivity's companion start helper launches the page screen from a plain
 * BaseActivity, and that the launched screen loads the url it was given into its WebView. The
 * recorded launch intent is replayed into a fresh activity, so the url reaches the screen only
 * through that intent.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.quanevan.common.UI.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In-app web page: start(url) opens the page screen, which loads the url. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheGivenPage() {
        BaseActivity caller = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WebViewActivity.Companion.start(caller, "http://pages.example/help");
        // Robolectric does not launch the target activity here; the caller's shadow only records
        // the intent, which is replayed below.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView web = page.findViewById(com.quanevan.tyty.inst.R.id.contentWebview);
        // The shadow WebView remembers the last url passed to it for loading, so the url must
        // arrive unchanged.
        assertEquals("http://pages.example/help", shadowOf(web).getLastLoadedUrl());
    }
}
