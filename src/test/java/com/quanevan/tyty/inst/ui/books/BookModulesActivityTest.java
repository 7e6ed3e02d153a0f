/*
 * Checks that the books page builds one row per module in the global custom config, keeps only the
 * student modules, and starts the screen that each row's action or apply type selects when tapped.
 * Each test writes AppConfig.DisplayConfig.customConfig before the page is built. tearDown clears
 * that config and turns hasChampionBook back off, so one test's config and flag never reach the
 * next.
 */
package com.quanevan.tyty.inst.ui.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomConfigResponse.ModulesBean;
import com.quanevan.service.apppages.model.eApplyType;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMainModuleRangeType;
import com.quanevan.service.apppages.model.eMainModuleRoleType;
import com.quanevan.service.apppages.model.eSourceType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.opw.ui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Books page: a student sees only the student modules of the config; each row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class BookModulesActivityTest {

    /**
     * Builds a custom public-content module in the teach range for the given role. Tests override
     * sourceType, moduleActionType or moduleApplyType on the result to reach the other branches.
     */
    private static ModulesBean module(String name, eMainModuleRoleType role) {
        ModulesBean bean = new ModulesBean();
        bean.moduleName = name;
        bean.moduleType = role;
        bean.moduleRangeType = eMainModuleRangeType.teach;
        bean.sourceType = eSourceType.custom;
        bean.moduleActionType = eMainItemActionType.publicContent;
        return bean;
    }

    @After
    public void tearDown() {
        AppConfig.DisplayConfig.customConfig = null;
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasChampionBook", false));
    }

    /**
     * Relies on the page's layout shape: the content frame's first child is a scroll container
     * whose first child holds the rows. A different layout breaks the casts or returns the wrong
     * group.
     */
    private static ViewGroup rows(BookModulesActivity page) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) scroll.getChildAt(0);
    }

    @Test
    public void aLibraryTypeAndACustomLinkOpenTheirScreens() {
        // The champion feature flag is switched on before the page is built, and tearDown switches
        // it back off.
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasChampionBook", true));
        ModulesBean champion = module("Champion", eMainModuleRoleType.student);
        champion.sourceType = eSourceType.system;
        champion.moduleActionType = eMainItemActionType.championBook;
        ModulesBean link = module("Web", eMainModuleRoleType.student);
        link.moduleApplyType = eApplyType.link;
        link.moduleLinkUrl = "http://127.0.0.1/page";
        CustomConfigResponse config = new CustomConfigResponse();
        config.modules = Arrays.asList(champion, link);
        AppConfig.DisplayConfig.customConfig = config;

        BookModulesActivity page = Robolectric.buildActivity(BookModulesActivity.class).setup().get();
        ViewGroup list = rows(page);
        // Both student modules produce rows in config order, so index 0 is the champion book and
        // index 1 is the link.
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent library = shadowOf(page).getNextStartedActivity();
        assertEquals(PublicMetrialActivity.class.getName(), library.getComponent().getClassName());
        // A system module with the championBook action opens the library with paidbooktype
        // "Champion_Book".
        assertEquals("Champion_Book", library.getStringExtra("paidbooktype"));
        list.getChildAt(1).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link apply type opens the web view, passing moduleLinkUrl unchanged under
        // "web_view_url".
        assertEquals("http://127.0.0.1/page", web.getStringExtra("web_view_url"));
    }

    @Test
    public void listsTheStudentModuleAndOpensIt() {
        CustomConfigResponse config = new CustomConfigResponse();
        config.modules = Arrays.asList(module("Library", eMainModuleRoleType.student), module("Admin only", eMainModuleRoleType.manage));
        AppConfig.DisplayConfig.customConfig = config;

        BookModulesActivity page = Robolectric.buildActivity(BookModulesActivity.class).setup().get();
        ViewGroup list = rows(page);
        // Two modules go in and one row comes out: the manage-role module is dropped for a
        // student.
        assertEquals(1, list.getChildCount());
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("Library", row.getText().toString());

        row.performClick();
        // A custom publicContent module opens the textbook library.
        assertEquals(PublicMetrialActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
