/*
 * Robolectric test of the tablet homework hub. MainItemDispatcher opens the hub for the homework
 * menu item. Its second tab lists the teacher's assignments fetched from the stub with their title
 * and date range, and the bottom entry starts the clock-in list. setUp forces non-portrait mode,
 * clears both custom display configs, starts the BackendStub and sets user t1, whose id is part of
 * the fetched path.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.ScreenMode;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Homework hub on a tablet: the menu opens it; the published tab lists my assignments; the entry below opens the clock-ins. */
@RunWith(RobolectricTestRunner.class)
public class AssignHomeworkActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        ScreenMode.setPortrait(false);
        // Both custom display configs are cleared, so the hub is built from its defaults.
        AppConfig.DisplayConfig.customConfig = null;
        AppConfig.DisplayConfig.customNoveltyConfig = null;
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string, hidden views included.
     * A partial label does not match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            if (shows(((ViewGroup) view).getChildAt(n), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void menuOpensHubAndPublishedTabListsMyAssignments() throws Exception {
        // A plain activity serves only as the context the dispatcher starts from.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // start must report true for the homework item, and the intent it started is read back
        // next.
        assertTrue(MainItemDispatcher.start(from, eMainItemActionType.homework));
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(AssignHomeworkActivity.class.getName(), opened.getComponent().getClassName());

        // Registered after dispatching but before the hub is built, so the hub's fetch finds the
        // answer.
        backend.answer("GET", "/share/AssignmentsV3/Inst/User/t1", "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"Read aloud\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-20\"}]}");
        AssignHomeworkActivity hub = Robolectric.buildActivity(AssignHomeworkActivity.class, opened).setup().get();
        ViewGroup buttons = ((ButtonsContainer) hub.findViewById(R.id.scrollview)).getLayout();
        // Child 1 of the tab strip is the published tab.
        buttons.getChildAt(1).performClick();
        View root = hub.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        // The row text is the title, two spaces, the start date, a spaced dash and the end date,
        // and it must match exactly. Polling lasts up to 10 seconds.
        while (!shows(root, "Read aloud  2026-12-01 - 2026-12-20") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(shows(root, "Read aloud  2026-12-01 - 2026-12-20"));
        // Confirms the list came from the V3 assignments path for user t1.
        assertNotNull(backend.last("GET", "/share/AssignmentsV3/Inst/User/t1"));

        hub.findViewById(R.id.layout_bottom_clock_in_activities).performClick();
        assertEquals(ClockInActivitiesActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
