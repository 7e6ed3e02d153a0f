/*
 * Runs in two stages. First the books page is built with a single module whose action is NGBook
 * while the hasNGBook feature is on, and tapping its only row must start NGBookActivity. Then a
 * stub serves two level papers and a story for m2: the readers screen lists the levels, and
 * tapping the level text holding 2 must request m2's story and start WebPlayerActivity. tearDown
 * clears the static custom config and the feature flag.
 */
package com.quanevan.tyty.inst.ui.ngbook;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomConfigResponse.ModulesBean;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMainModuleRangeType;
import com.quanevan.service.apppages.model.eMainModuleRoleType;
import com.quanevan.service.apppages.model.eSourceType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.books.BookModulesActivity;
import com.quanevan.tyty.inst.ui.books.solving.WebPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import local.backend.BackendStub;

/** Graded readers from the books page: the NatGeo row lists the levels of its book type, a tapped level opens its book. */
@RunWith(RobolectricTestRunner.class)
public class NGBookActivityTest {

    @After
    public void tearDown() {
        AppConfig.DisplayConfig.customConfig = null;
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasNGBook", false));
    }

    @Test
    public void theBooksPageRowListsTheLevelsAndALevelOpensItsBook() throws Exception {
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasNGBook", true));
        ModulesBean bean = new ModulesBean();
        bean.moduleName = "National Geographic";
        bean.moduleType = eMainModuleRoleType.student;
        bean.moduleRangeType = eMainModuleRangeType.teach;
        bean.sourceType = eSourceType.system;
        bean.moduleActionType = eMainItemActionType.NGBook;
        AppConfig.DisplayConfig.customConfig = new CustomConfigResponse();
        AppConfig.DisplayConfig.customConfig.modules = Collections.singletonList(bean);
        BookModulesActivity page = Robolectric.buildActivity(BookModulesActivity.class).setup().get();
        // Content view, then its first child, then that child's first child holds the module rows;
        // this depends on the page's layout nesting.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(NGBookActivity.class.getName(), started.getComponent().getClassName());

        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        backend.answer("GET", "/paper/Papers", "{\"code\":200,\"papers\":[{\"mediaId\":\"m1\",\"title\":\"Level/1\"},{\"mediaId\":\"m2\",\"title\":\"Level/2\"}]}");
        backend.answer("GET", "/V2/GetStory/m2", "{\"code\":200,\"lessons\":[{\"lessonId\":\"l1\",\"linkUrl\":\"http://h5.example/l1\"}]}");
        NGBookActivity readers = Robolectric.buildActivity(NGBookActivity.class, started).setup().get();
        ArrayList<View> levels = new ArrayList<>();
        waitFor(() -> {
            // FIND_VIEWS_WITH_TEXT matches text that contains the search, ignoring case, so the
            // first hit is taken as the second level, whose media id m2 has the answered story.
            readers.getWindow().getDecorView().findViewsWithText(levels, "2", View.FIND_VIEWS_WITH_TEXT);
            return !levels.isEmpty();
        });
        // The list request must name the book type in its query.
        assertTrue(backend.last("GET", "/paper/Papers").query.contains("bookType=NationalGeographic"));
        levels.get(0).performClick();
        Intent[] opened = new Intent[1];
        // A one-element array holds the intent, since the lambda cannot assign a local variable.
        waitFor(() -> (opened[0] = shadowOf(readers).getNextStartedActivity()) != null);
        // Stopping the stub keeps its record: last() still finds the story request below.
        backend.stop();
        assertNotNull(backend.last("GET", "/V2/GetStory/m2"));
        assertEquals(WebPlayerActivity.class.getName(), opened[0].getComponent().getClassName());
    }
}
