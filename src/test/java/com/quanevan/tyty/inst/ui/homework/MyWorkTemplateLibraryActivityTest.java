/*
 * Checks the template library opened through the createWork menu action. It lists my templates by
 * title, and a picked template is fetched and opens the publish screen. A second test checks that
 * the search box sends the typed text. The screen is found and driven through view-tree searches
 * while the main looper is idled in polling loops.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;
import local.test.MainLooper;

/** Template library from the menu: my templates are listed; a picked one opens the publish screen; the search box searches them. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTemplateLibraryActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsMyTemplatesAndOpensOneToPublish() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The dispatcher returns true when it handles the action, and the started intent must
        // target the library screen.
        assertTrue(MainItemDispatcher.start(from, eMainItemActionType.createWork));
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(MyWorkTemplateLibraryActivity.class.getName(), opened.getComponent().getClassName());

        // Registered before the library is built, because its first load runs during setup.
        backend.answer("GET", "/workcell/Mine/Workcells", "{\"code\":200,\"workcells\":[{\"workcellId\":\"w1\",\"title\":\"Reading week\",\"workcellType\":\"serial\"}]}");
        backend.answer("GET", "/workcell/w1", "{\"code\":200,\"workcell\":{\"workcellId\":\"w1\",\"title\":\"Reading week\"}}");
        MyWorkTemplateLibraryActivity library = Robolectric.buildActivity(MyWorkTemplateLibraryActivity.class, opened).setup().get();
        ListView list = null;
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        // Each pass idles the looper, finds the shown list once, clicks the single row when it
        // appears, and checks whether the publish screen has started. The click may repeat until
        // the detail load finishes and an activity is started.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            list = list != null ? list : findList(library.getWindow().getDecorView());
            if (list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1) {
                // The adapter items are the plain title strings.
                assertEquals("Reading week", list.getAdapter().getItem(0));
                list.performItemClick(null, 0, 0);
            }
            next = shadowOf(library).getNextStartedActivity();
            Thread.sleep(10);
        }
        // The picked template's detail is fetched before the publish screen opens.
        assertNotNull(backend.last("GET", "/workcell/w1"));
        assertEquals(CreateCardPracticeNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchesMyTemplatesForWhatIsTyped() throws Exception {
        // An empty list is enough here; only the request's query matters.
        backend.answer("GET", "/workcell/Mine/Workcells", "{\"code\":200,\"workcells\":[]}");
        MyWorkTemplateLibraryActivity library = Robolectric.buildActivity(MyWorkTemplateLibraryActivity.class).setup().get();
        EditText search = findSearch(library.getWindow().getDecorView());
        search.setText("Reading");
        ((ViewGroup) search.getParent()).getChildAt(1).performClick();
        // Waits until the last request to the templates path carries the typed text as its search
        // parameter.
        MainLooper.waitFor(() -> String.valueOf(backend.last("GET", "/workcell/Mine/Workcells").query).contains("search=Reading"));
        assertTrue(backend.last("GET", "/workcell/Mine/Workcells").query.contains("search=Reading"));
    }

    /**
     * Matches by id and requires the view to be shown, so a hidden copy of the search field is
     * skipped.
     */
    private static EditText findSearch(View view) {
        if (view.getId() == R.id.template_search_edit && view.isShown()) {
            return (EditText) view;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            EditText found = findSearch(((ViewGroup) view).getChildAt(n));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike the rank test's helper, only a shown ListView is returned.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        for (int n = 0; view instanceof android.view.ViewGroup && n < ((android.view.ViewGroup) view).getChildCount(); n++) {
            ListView found = findList(((android.view.ViewGroup) view).getChildAt(n));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
