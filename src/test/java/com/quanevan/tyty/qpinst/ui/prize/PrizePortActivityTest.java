/*
 * Checks the phone prize centre against a local HTTP stub. setUp gives the session an admin user
 * with a token, turns the prizeExchange feature on, and points the social service at the stub.
 * tearDown reverses each step, so no admin state or feature flag leaks into other tests. One test
 * enters from the prize menu item, checks the on-shelf list, and takes the first prize off through
 * the more menu, expecting the list to reload. The other test checks that the list is laid out
 * below the tab bar.
 */
package com.quanevan.tyty.qpinst.ui.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import local.backend.BackendStub;

/** Prize centre (J32): an admin opens it from the menu, sees the prizes on the shelf and takes one off. */
@RunWith(RobolectricTestRunner.class)
public class PrizePortActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.AppSession.user.userId = "a1";
        AppConfig.AppSession.user.token = "T-1";
        AppConfig.AppSession.user.role = eGroupRole.groupAdmin;
        AppConfig.featureConfig.applyConfig(java.util.Collections.singletonMap("prizeExchange", true));
    }

    @After
    public void tearDown() {
        AppConfig.AppSession.user.role = null;
        AppConfig.featureConfig.applyConfig(java.util.Collections.singletonMap("prizeExchange", false));
        AppConfig.AppSession.user.token = null;
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void adminTakesAPrizeOffTheShelf() throws Exception {
        // The shelf change is a PUT to the prize's id path, answered here before the screen is
        // built.
        backend.answer("GET", "/prize/Prizes", "{\"code\":200,\"prizes\":[{\"id\":\"p1\",\"name\":\"Ball\",\"points\":30}]}");
        backend.answer("PUT", "/prize/p1/Shelf", "{\"code\":200}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MainItemDispatcher.start(home, eMainItemActionType.prize);
        PrizePortActivity screen = Robolectric.buildActivity(PrizePortActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        // Row text is the name, two spaces, the points, then the points suffix shown by the
        // screen.
        assertEquals("Ball  30积分", list.getAdapter().getItem(0));
        // The first load asks only for prizes on the shelf.
        assertTrue(backend.last("GET", "/prize/Prizes").query.contains("onShelf=true"));
        // The more button is read from the private moreButton field by reflection, so renaming
        // that field breaks this test.
        java.lang.reflect.Field more = PrizePortActivity.class.getDeclaredField("moreButton");
        more.setAccessible(true);
        ((ImageView) more.get(screen)).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's first item is handed directly to the menu's recorded click listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        long end = System.currentTimeMillis() + 10000;
        // Three prize calls are expected: the first load, the PUT, and then a reload.
        // prizeRequests filters out every other request.
        while (prizeRequests().size() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The PUT carries onShelf=false, and the third prize call must be the list GET, which
        // shows the list reloads after the change.
        assertTrue(backend.last("PUT", "/prize/p1/Shelf").query.contains("onShelf=false"));
        assertEquals("GET /prize/Prizes", prizeRequests().get(2));
    }

    @Test
    public void showsItsRowsUnderTheTopTabBar() throws Exception {
        backend.answer("GET", "/prize/Prizes", "{\"code\":200,\"prizes\":[{\"id\":\"p1\",\"name\":\"Ball\",\"points\":30}]}");
        PrizePortActivity screen = Robolectric.buildActivity(PrizePortActivity.class).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        // The adapter can hold items before any row is laid out, so this also waits for a child
        // view.
        local.test.MainLooper.waitFor(() -> list.getChildCount() > 0);
        android.view.View tabs = screen.findViewById(com.quanevan.tyty.inst.R.id.tab_layout);
        int[] tabsAt = new int[2];
        int[] listAt = new int[2];
        tabs.getLocationOnScreen(tabsAt);
        list.getLocationOnScreen(listAt);
        assertTrue(((com.google.android.material.tabs.TabLayout) tabs).getTabCount() > 0);
        assertTrue(list.getWidth() > 0 && list.getChildAt(0).getWidth() > 0);
        // The list's top on screen must be at or below the bottom of the tab bar, so no row is
        // hidden under it.
        assertTrue(listAt[1] >= tabsAt[1] + tabs.getHeight());
    }

    /** The prize calls in order; the menu click's analytics upload may land between them. */
    private java.util.List<String> prizeRequests() {
        // Keeps only calls under /prize/ as method plus path, in recorded order, so unrelated
        // requests cannot shift the index checked above.
        java.util.List<String> calls = new java.util.ArrayList<>();
        for (BackendStub.Recorded r : backend.requests()) {
            if (r.path.startsWith("/prize/")) calls.add(r.method + " " + r.path);
        }
        return calls;
    }
}
