/*
 * Starts the friends' shares screen through the teacherShareContent menu action. It checks that
 * the screen requests the shares of the session user with the book type in the query, and that
 * pressing search with an empty field only shows a toast. setUp sets the user id to "t1", which
 * makes the request path /share/Shares/Friend/t1.
 */
package com.quanevan.tyty.inst.ui.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Friends' shared content from the menu: the user's friend shares are asked for; an empty search is refused. */
@RunWith(RobolectricTestRunner.class)
public class OthersSharesActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The user id becomes part of the request path, so this value must match the path answered
        // below.
        AppConfig.AppSession.user.userId = "t1";
        backend.answer("GET", "/share/Shares/Friend/t1", "{\"code\":200,\"shares\":[{\"shareId\":\"s1\",\"title\":\"Our play\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsFriendSharesOfTheFirstTab() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(MainItemDispatcher.start(menu, eMainItemActionType.teacherShareContent));
        Intent started = shadowOf(menu).getNextStartedActivity();
        OthersSharesActivity screen = Robolectric.buildActivity(OthersSharesActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        // Waits until the stub records the request rather than until a row appears, so the test
        // checks what was asked for, not how it was drawn.
        while (backend.last("GET", "/share/Shares/Friend/t1") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BackendStub.Recorded sent = backend.last("GET", "/share/Shares/Friend/t1");
        assertNotNull(sent);
        // "qmt=book" in the query shows that the first tab asks for book shares. The query is
        // passed as the message so that a failure prints it.
        assertTrue(sent.query, sent.query.contains("qmt=book"));

        root.findViewById(R.id.btn_search).performClick();
        // With the search field still empty, the search button must only raise the empty-search
        // toast.
        assertEquals(i.c(R.string.b13_search_empty), ShadowToast.getTextOfLatestToast());
    }
}
