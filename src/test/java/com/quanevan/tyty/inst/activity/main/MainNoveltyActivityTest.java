package com.quanevan.tyty.inst.activity.main;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;

import local.backend.BackendStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Tablet home drawer: "all apps" opens it with the work table from the server; a module starts its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainNoveltyActivityTest {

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
    public void allAppsOpensTheDrawerWithTheWorkTableAndAModuleStartsItsScreen() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/message/Dots", "{\"code\":200,\"dots\":[]}");
        backend.answer("GET", "/appPages/workTable", "{\"code\":200,\"areasBeanList\":[{\"areaId\":\"a1\","
                + "\"areasTitleKey\":\"description_role_jiaowu\",\"items\":[{\"moduleNameKey\":\"title_course_manage\","
                + "\"moduleName\":\"Courses\",\"moduleActionType\":\"courseManage\"}]}]}");
        ActivityController<MainNoveltyActivity> controller = Robolectric.buildActivity(MainNoveltyActivity.class).setup();
        MainNoveltyActivity home = controller.get();
        View drawer = home.findViewById(R.id.menu_draw_parent_view);
        assertEquals(View.GONE, drawer.getVisibility());

        View decor = home.getWindow().getDecorView();
        withText(decor, home.getString(R.string.title_qbyy)).get(0).performClick();
        String courses = home.getString(R.string.title_course_manage);
        waitFor(() -> withText(decor, courses).size() > 0);

        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertNotNull(backend.requests().toString(), backend.last("GET", "/appPages/workTable"));
        View cell = withText(decor, courses).get(0);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(MainItemDispatcher.screenOf(com.quanevan.service.apppages.model.eMainItemActionType.courseManage),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    private static ArrayList<View> withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

}
