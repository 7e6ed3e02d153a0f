/*
 * Opens the add-to-category screen for category c5, through its static start method, against a
 * stubbed paper list. It waits for the one listed work, selects it, and presses the finish button.
 * The test listens on the app event center for the ADD_PAPERS event that carries the request. A
 * helper walks the view tree to find the list and the button, since the test uses no view ids.
 */
package com.quanevan.tyty.qpinst.ui.books.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.event.EventIds;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.add.AddPapersRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.util.ArrayList;
import java.util.List;
import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Add content to a bookshelf category: the works are listed, the tapped one is added to the category. */
@RunWith(RobolectricTestRunner.class)
public class Add2AllQPActivityTest {
    /**
     * Created and stopped around each test so every run has a fresh request log.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // One work is enough: the test taps row 0 and expects exactly one event.
        backend.answer("GET", "/paper/Papers", "{\"code\":200,\"papers\":[{\"mediaId\":\"m1\",\"contentId\":\"p1\",\"title\":\"Story\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first search that returns the first view of the given type, children searched in index
     * order; with a null text any view of that type matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // When text is given the view is cast to TextView, so type must be a TextView subclass
        // such as Button or the cast fails.
        if (type.isInstance(view) && (text == null || text.equals(((android.widget.TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                T found = find(((ViewGroup) view).getChildAt(n), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no view in this subtree matched.
        return null;
    }

    @Test
    public void addsTheTappedWorkToTheCategory() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // start only launches an intent, so it is read back from the menu activity and used to
        // build the screen; the extras it carries include the category id "c5".
        Add2AllQPActivity.start(menu, "c5");
        Add2AllQPActivity screen = Robolectric.buildActivity(Add2AllQPActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        // The first ListView in the decor view is taken as the works list.
        ListView list = find(root, ListView.class, null);
        // Polls every 10 ms for up to 10 s, idling the main looper so the stub's answer can fill
        // the adapter.
        for (long end = System.currentTimeMillis() + 10000; list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screen lists works of all book types.
        assertTrue(backend.last("GET", "/paper/Papers").query.contains("bookType=all"));
        List<Object> posted = new ArrayList<>();
        // The listener must be registered before the finish click, or the posted event would be
        // missed.
        AppConfig.services.eventCenter.register(EventIds.ADD_PAPERS, (id, data) -> posted.add(data));

        // Selects row 0, the single "Story" work; no row view is passed.
        list.performItemClick(null, 0, 0);
        // The finish button is found by matching its text to i.c of the button_w_cheng string.
        find(root, android.widget.Button.class, i.c(R.string.button_w_cheng)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted.size());
        // The event carries an AddPapersRequest whose targetId is the category passed to start.
        assertEquals("c5", ((AddPapersRequest) posted.get(0)).targetId);
        // Finishing the screen is part of the same confirm step.
        assertTrue(screen.isFinishing());
    }
}
