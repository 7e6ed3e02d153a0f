/*
 * Exercises the phone home (MainActivity) and the tablet home (MainNoveltyActivity) against a
 * local BackendStub that serves the app-pages, message and social services. Each test registers
 * canned JSON answers, builds a screen, then waits with waitFor until menus, dots or counts
 * appear. It checks the Intents the screens start and often follows one by building the next
 * screen from the recorded Intent. Shared static state such as display configs, the main data
 * cache, feature flags and the session user is reset in setUp, tearDown or finally blocks so tests
 * do not see each other's values.
 */
package com.quanevan.tyty.inst.activity.main;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanevan.service.apppages.model.CustomNoveltyConfigResponse;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.tyty.common.activity.MallActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.BookModulesActivity;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;
import com.quanevan.tyty.qpinst.activity.main.adapter.BannerAdaptor;
import com.quanevan.tyty.qpinst.ui.group.EditClassActivityPort;
import com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP;
import com.quanevan.tyty.qpinst.ui.group.list.GroupListActivityNewPort;
import com.quanevan.service.social.model.SGroupInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;

/**
 * Home screens: menus from appPages/allPages, a tap starts the item's screen or names it as missing;
 * red dots from message/Dots; the tablet home's achievement counts and its "all apps" drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new stub is started before each test. allAppsOpensOnTheStartData replaces it with a
     * file-backed one, and tearDown stops whichever stub is current at that point.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(false); // the landscape screens
        backend = new BackendStub(null).start();
        // All three services point at the same stub, so answers are told apart by method and path
        // only.
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        ServiceUrls.instance.MessageServiceBaseUrl = backend.url();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The custom config is cleared both here and in tearDown so that a value set by any test
        // cannot reach the next one.
        AppConfig.DisplayConfig.customConfig = null;
        // Clearing the cache makes each home screen read the allPages answer registered by its own
        // test instead of an earlier result.
        MainDataHelper.clearCache();
    }

    /**
     * Stops the stub after the screens have been used, then clears the custom config again.
     */
    @After
    public void tearDown() {
        backend.stop();
        AppConfig.DisplayConfig.customConfig = null;
    }

    /**
     * Builds the phone home and blocks until the menu grid has at least one child, which means the
     * allPages reply has been applied.
     */
    private MainActivity homeWithMenus() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.menuGrid.getChildCount() > 0);
        return home;
    }

    @Test
    public void showsConfiguredMenusAndStartsTheirScreens() throws Exception {
        // Shop has index 1 and Moments index 2 but they arrive in reverse order, so finding Shop
        // first in the grid shows that items are ordered by index.
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":["
                + "{\"itemActionType\":\"instMoment\",\"pageType\":\"teacherPage\",\"itemName\":\"Moments\",\"index\":2},"
                + "{\"itemActionType\":\"mall\",\"pageType\":\"teacherPage\",\"itemName\":\"Shop\",\"index\":1}]}");
        MainActivity home = homeWithMenus();
        // The message lists every recorded request, showing what was asked if allPages never
        // arrived.
        assertNotNull(backend.requests().toString(), backend.last("GET", "/appPages/allPages"));
        assertEquals(2, home.menuGrid.getChildCount());
        MainMenuItem shop = (MainMenuItem) home.menuGrid.getChildAt(0);
        assertEquals("Shop", shop.getDescTv().getText().toString());

        shop.performClick();
        // The mall item starts MallActivity directly.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), started.getComponent().getClassName());

        home.menuGrid.getChildAt(1).performClick();
        // The instMoment item starts nothing on this home and shows the not-available toast
        // instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.main_item_not_available), ShadowToast.getTextOfLatestToast());
    }

    /** Hide mode: the home runs the checks after login; homework and classes follow their answers, the prize stays. */
    @Test
    public void homeworkAndClassesFollowTheHideModeChecks() throws Exception {
        // A user id and token are set so a session exists. The finally block logs out so that
        // later tests see no session.
        AppConfig.AppSession.user.userId = "u1";
        AppConfig.AppSession.user.token = "tok1";
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":["
                + "{\"itemActionType\":\"homework\",\"pageType\":\"teacherPage\",\"itemName\":\"Homework\",\"index\":1},"
                + "{\"itemActionType\":\"classes\",\"pageType\":\"teacherPage\",\"itemName\":\"Classes\",\"index\":2},"
                + "{\"itemActionType\":\"prize\",\"pageType\":\"teacherPage\",\"itemName\":\"Prizes\",\"index\":3}]}");
        // HaveTask true keeps homework and HaveGroup false drops classes. Prize has no check of
        // its own, so the expected list is homework then prize.
        backend.answer("GET", "/workcell/HaveTask", "{\"code\":200,\"haveTask\":true}");
        backend.answer("GET", "/group/HaveGroup", "{\"code\":200,\"haveGroup\":false}");
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            java.util.List<eMainItemActionType> shown = java.util.Arrays.asList(eMainItemActionType.homework, eMainItemActionType.prize);
            // Waits on both the HaveGroup request and the final list, so the comparison happens
            // after the last answer has been applied.
            waitFor(() -> backend.last("GET", "/group/HaveGroup") != null && shown.equals(home.menuTypes));
            assertEquals(shown, home.menuTypes);
            // The regex keeps only the userId value from the query, so "a=1&userId=u1" becomes
            // "u1". If userId is absent, the whole query comes back and the check fails.
            assertEquals("u1", backend.last("GET", "/workcell/HaveTask").query.replaceAll(".*userId=([^&]*).*", "$1"));
        } finally {
            AppConfig.AppSession.logout();
        }
    }

    /** Classes entry: the user's class list, and a class opens its page. */
    @Test
    public void classesOpensTheClassListAndAClassItsPage() throws Exception {
        // One class, g1, is answered for the list screen to show.
        backend.answer("GET", "/group/Mine/Groups", "{\"code\":200,\"groups\":[{\"id\":\"g1\",\"title\":\"Class A\"}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainItemDispatcher.start is called directly, without going through the menu grid, so
        // only the dispatch for this action type is exercised.
        MainItemDispatcher.start(home, eMainItemActionType.classesManage);
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupListActivityNewPort.class.getName(), list.getComponent().getClassName());
        GroupListActivityNewPort classes = Robolectric.buildActivity(GroupListActivityNewPort.class, list).setup().get();
        // The rows' ListView is taken by position, as the second child of the first view inside
        // the content frame. The cast depends on that layout order.
        android.widget.ListView rows = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) classes.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        waitFor(() -> rows.getCount() > 0);
        // Passing the adapter's first view with position 0 acts like a tap on the first row.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent page = shadowOf(classes).getNextStartedActivity();
        assertEquals(GroupMainActivityQP.class.getName(), page.getComponent().getClassName());
        // The class page receives the tapped group as a serialized SGroupInfo under
        // EXTRA_GROUP_INFO, and its id must be g1.
        assertEquals("g1", ((SGroupInfo) page.getSerializableExtra(GroupMainActivityQP.EXTRA_GROUP_INFO)).id);
    }

    /** Classes entry: the list's button opens the create form, and the created class's page shows it. */
    @Test
    public void theClassListsButtonCreatesAClassAndOpensItsPage() throws Exception {
        // The create call answers with the new group's id and title, which the class page then
        // shows.
        backend.answer("POST", "/group", "{\"code\":200,\"group\":{\"id\":\"g9\",\"title\":\"Class Nine\"}}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainItemDispatcher.start(home, eMainItemActionType.classes);
        GroupListActivityNewPort classes = Robolectric.buildActivity(GroupListActivityNewPort.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The list's create button is located by its label, the description_xjbj string.
        withText(classes.getWindow().getDecorView(), classes.getString(R.string.description_xjbj)).get(0).performClick();
        GroupMainActivityQP page = Robolectric.buildActivity(GroupMainActivityQP.class, shadowOf(classes).getNextStartedActivity()).setup().get();
        // The class page built from the create Intent starts the edit form itself. Keeping that
        // form Intent lets its result be delivered back below.
        Intent form = shadowOf(page).getNextStartedActivity();
        EditClassActivityPort create = Robolectric.buildActivity(EditClassActivityPort.class, form).setup().get();
        ((android.widget.EditText) create.findViewById(R.id.category_title)).setText("Class Nine");
        create.findViewById(R.id.add_btn).performClick();
        // The form finishes once the create call has been answered.
        waitFor(create::isFinishing);
        // The title is sent in the query string URL-encoded, with the space written as %20.
        assertTrue(backend.last("POST", "/group").query.contains("title=Class%20Nine"));
        // Hands the form's result code and Intent back to the class page, as the framework does
        // when a started screen returns.
        shadowOf(page).receiveResult(form, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        // The created title should appear exactly once on the class page.
        assertEquals(1, withText(page.getWindow().getDecorView(), "Class Nine").size());
    }

    /** The class list loads again when the user comes back to it: a class deleted meanwhile is gone. */
    @Test
    public void theClassListDropsADeletedClassOnReturn() throws Exception {
        // The first load lists two classes. The later answer leaves out g9.
        backend.answer("GET", "/group/Mine/Groups", "{\"code\":200,\"groups\":[{\"id\":\"g1\",\"title\":\"Class A\"},{\"id\":\"g9\",\"title\":\"Class Nine\"}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainItemDispatcher.start(home, eMainItemActionType.classes);
        ActivityController<GroupListActivityNewPort> list = Robolectric.buildActivity(GroupListActivityNewPort.class, shadowOf(home).getNextStartedActivity()).setup();
        View root = list.get().getWindow().getDecorView();
        waitFor(() -> !withText(root, "Class Nine").isEmpty());
        // Pausing and stopping, then restarting and resuming, replays the user leaving the list
        // and coming back to it.
        list.pause().stop();
        // The new answer is registered while the screen is stopped, so only the reload on return
        // can pick it up.
        backend.answer("GET", "/group/Mine/Groups", "{\"code\":200,\"groups\":[{\"id\":\"g1\",\"title\":\"Class A\"}]}");
        list.restart().resume();
        // Waits until the reload has replaced the rows.
        waitFor(() -> withText(root, "Class Nine").isEmpty());
        assertTrue(withText(root, "Class Nine").isEmpty());
        assertEquals(1, withText(root, "Class A").size());
    }

    /** Course entries open the course hub at the entry's tab; the institution's ranking gets its scope. */
    @Test
    public void courseAndRankingEntriesGiveTheirScreensTheirExtras() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // lecture_remark opens the course hub. The hub built from that Intent must select the view
        // tagged lecture_remark_tag.
        MainItemDispatcher.start(home, eMainItemActionType.lecture_remark);
        Intent hub = shadowOf(home).getNextStartedActivity();
        com.quanevan.tyty.inst.ui.course.CourseActivity course = Robolectric.buildActivity(com.quanevan.tyty.inst.ui.course.CourseActivity.class, hub).setup().get();
        // fromCourse is 1 for this entry. The 0 here is only the default used when the extra is
        // missing.
        assertEquals(1, hub.getIntExtra("fromCourse", 0));
        assertTrue(course.getWindow().getDecorView().findViewWithTag("lecture_remark_tag").isSelected());

        MainItemDispatcher.start(home, eMainItemActionType.task_ranking);
        // The ranking screen receives eFrom.eInst as its scope under the eFrom extra.
        assertEquals(RankPresenter.eFrom.eInst, shadowOf(home).getNextStartedActivity().getSerializableExtra("eFrom"));
    }

    /** The education centre entry opens the books / teach page. */
    @Test
    public void educationCentreOpensTheBooksPage() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":["
                + "{\"itemActionType\":\"educationalCentre\",\"pageType\":\"teacherPage\",\"itemName\":\"Teaching\",\"index\":1}]}");
        MainActivity home = homeWithMenus();
        MainMenuItem teaching = (MainMenuItem) home.menuGrid.getChildAt(0);
        assertEquals("Teaching", teaching.getDescTv().getText().toString());

        teaching.performClick();
        // The educationalCentre entry starts BookModulesActivity.
        assertEquals(BookModulesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The unread dots from message/Dots show on the menu item of their type. */
    @Test
    public void showsTheDotOfAMenuItemFromTheServerDots() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":["
                + "{\"itemActionType\":\"notice\",\"pageType\":\"teacherPage\",\"itemName\":\"Notices\",\"index\":1}]}");
        // One dot of type inst_notice with count 2 is served. The menu item for notices is
        // expected to show it.
        backend.answer("GET", "/message/Dots", "{\"code\":200,\"dots\":[{\"id\":\"d1\",\"dotType\":\"inst_notice\",\"count\":2}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on both the menu built from allPages and the count held by AppConfig.dots, so both
        // replies have been applied before checking.
        waitFor(() -> home.menuGrid.getChildCount() > 0 && AppConfig.dots.of(eDotType.inst_notice).getCount() > 0);
        assertNotNull(backend.requests().toString(), backend.last("GET", "/message/Dots"));
        MainMenuItem notices = (MainMenuItem) home.menuGrid.getChildAt(0);
        // The view returned by getRdtOnly must be visible on the notices item.
        assertEquals(View.VISIBLE, notices.getRdtOnly().getVisibility());
        assertEquals(2, AppConfig.dots.of(eDotType.inst_notice).getCount());
    }

    /** Tablet home header: with the achievement feature on, it shows the counts the server gives. */
    @Test
    public void showsTheAchievementCountsFromTheServerWhenTheFeatureIsOn() throws Exception {
        // Turns the feature on for this test only. The finally block turns it off again because
        // featureConfig is shared.
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", true));
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/message/Dots", "{\"code\":200,\"dots\":[]}");
        // With star 7, flower 3 and thumb 5, the header is expected to read "★7  ❀3  👍5", with two
        // spaces between the counts.
        backend.answer("GET", "/Achievement", "{\"code\":200,\"star\":7,\"flower\":3,\"thumb\":5}");
        try {
            ActivityController<MainNoveltyActivity> controller = Robolectric.buildActivity(MainNoveltyActivity.class).setup();
            View decor = controller.get().getWindow().getDecorView();
            // findViewsWithText matches text that contains the search string, ignoring case, so
            // "★7" finds the whole header line.
            waitFor(() -> !withText(decor, "★7").isEmpty());
            assertNotNull(backend.requests().toString(), backend.last("GET", "/Achievement"));
            assertEquals("★7  ❀3  👍5", ((TextView) withText(decor, "★7").get(0)).getText().toString());
            // The activity is driven through stop and destroy before tearDown stops the stub.
            controller.pause().stop().destroy();
        } finally {
            AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", false));
        }
    }

    /** Tablet home header: the message and notice dots show their counts; the banner shows the template's top modules. */
    @Test
    public void headerDotsShowTheirCountsAndTheBannerTheTopModules() throws Exception {
        // A template with one top area holding one module, b1, is expected to give the banner
        // exactly one item.
        AppConfig.DisplayConfig.customNoveltyConfig = new Gson().fromJson("{\"code\":200,\"template\":{\"areas\":[{\"areaId\":\"t0\","
                + "\"areaType\":\"top\",\"subassemblys\":[{\"id\":\"b1\",\"moduleActionType\":\"courseManage\"}]}]}}", CustomNoveltyConfigResponse.class);
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/message/Dots", "{\"code\":200,\"dots\":[{\"id\":\"d1\",\"dotType\":\"inst_notice\",\"count\":2},"
                + "{\"id\":\"d2\",\"dotType\":\"inst_moment\",\"count\":3}]}");
        try {
            ActivityController<MainNoveltyActivity> controller = Robolectric.buildActivity(MainNoveltyActivity.class).setup();
            MainNoveltyActivity home = controller.get();
            // The notice view should show "2" from inst_notice, and the message view "3" from
            // inst_moment.
            waitFor(() -> "2".equals(home.getNoticeDotView().getText().toString()) && "3".equals(home.getMessageDotView().getText().toString()));
            assertEquals(View.VISIBLE, home.getNoticeDotView().getVisibility());
            // bannerOf searches the window's view tree for the RecyclerView whose adapter is a
            // BannerAdaptor.
            assertEquals(1, bannerOf(home.getWindow().getDecorView()).getItemCount());
            controller.pause().stop().destroy();
        } finally {
            AppConfig.DisplayConfig.customNoveltyConfig = null;
        }
    }

    /** With the achievement feature off, the tablet home asks nothing and shows no counts. */
    @Test
    public void asksNothingWhenTheFeatureIsOff() throws Exception {
        // Only allPages is answered, and the achievement feature is not turned on here.
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        ActivityController<MainNoveltyActivity> controller = Robolectric.buildActivity(MainNoveltyActivity.class).setup();
        // Waits for the page request, then sleeps and idles so that any Achievement request made
        // after it would already be recorded before its absence is checked.
        waitFor(() -> backend.last("GET", "/appPages/allPages") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.requests().toString(), backend.last("GET", "/Achievement"));
        // No view contains the star mark, so no counts are shown.
        assertTrue(withText(controller.get().getWindow().getDecorView(), "★").isEmpty());
        controller.pause().stop().destroy();
    }

    /** Tablet home drawer: "all apps" opens it with the work table from the server; a module starts its screen. */
    @Test
    public void allAppsOpensTheDrawerWithTheWorkTableAndAModuleStartsItsScreen() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/message/Dots", "{\"code\":200,\"dots\":[]}");
        backend.answer("GET", "/appPages/workTable", "{\"code\":200,\"areasBeanList\":[{\"areaId\":\"a1\","
                + "\"areasTitleKey\":\"description_role_jiaowu\",\"items\":[{\"moduleNameKey\":\"title_course_manage\","
                + "\"moduleName\":\"Courses\",\"moduleActionType\":\"courseManage\"}]}]}");
        ActivityController<MainNoveltyActivity> controller = Robolectric.buildActivity(MainNoveltyActivity.class).setup();
        MainNoveltyActivity home = controller.get();
        View drawer = home.findViewById(R.id.menu_draw_parent_view);
        // The drawer starts hidden.
        assertEquals(View.GONE, drawer.getVisibility());

        View decor = home.getWindow().getDecorView();
        // The all-apps button is found by its label, the title_qbyy string.
        withText(decor, home.getString(R.string.title_qbyy)).get(0).performClick();
        String courses = home.getString(R.string.title_course_manage);
        waitFor(() -> withText(decor, courses).size() > 0);

        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertNotNull(backend.requests().toString(), backend.last("GET", "/appPages/workTable"));
        View cell = withText(decor, courses).get(0);
        // Climbs from the label to the nearest ancestor that has a click listener, which is the
        // cell a user would tap.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        // Runs the work posted by the tap, so the drawer is hidden and the screen start is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, drawer.getVisibility());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(com.quanevan.tyty.inst.ui.course.CourseActivity.class.getName(), opened.getComponent().getClassName());
        // courseManage from the drawer opens the course hub with fromCourse 1, the same extra the
        // course entries send.
        assertEquals(1, opened.getIntExtra("fromCourse", 0));
        controller.pause().stop().destroy();
    }

    /** On the start data the drawer lists every work table module by its name key. */
    @Test
    public void allAppsOpensOnTheStartData() throws Exception {
        // Replaces the answer-driven stub with one serving files from stubs/local/host/data, then
        // points the three services at the new stub.
        backend.stop();
        backend = new BackendStub(new File("stubs/local/host/data")).start();
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        ServiceUrls.instance.MessageServiceBaseUrl = backend.url();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ActivityController<MainNoveltyActivity> controller = Robolectric.buildActivity(MainNoveltyActivity.class).setup();
        MainNoveltyActivity home = controller.get();
        View decor = home.getWindow().getDecorView();
        withText(decor, home.getString(R.string.title_qbyy)).get(0).performClick();
        // The evaluation-centre label and the course label must both appear in the drawer built
        // from the file data.
        waitFor(() -> withText(decor, home.getString(R.string.b13b_evaluation_center)).size() > 0);
        assertTrue(withText(decor, home.getString(R.string.title_course_manage)).size() > 0);
        controller.pause().stop().destroy();
    }

    /**
     * Searches depth-first and returns the first BannerAdaptor found, or null if there is none.
     * The instanceof check in the loop condition stops the recursion at leaf views.
     */
    private static BannerAdaptor bannerOf(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BannerAdaptor) {
            return (BannerAdaptor) ((RecyclerView) view).getAdapter();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BannerAdaptor found = bannerOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Collects every view under root, root included, whose text contains the given string,
     * ignoring case. An empty list means there is no match.
     */
    private static ArrayList<View> withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
