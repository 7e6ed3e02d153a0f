/*
 * Checks the phone favourites screen against a local HTTP stub in three steps: entry from the
 * my_collect menu item, deletion of a tapped row in delete mode, and a search whose typed text is
 * trimmed before sending. setUp turns the hasFavContent feature on, and tearDown turns it off so
 * the flag does not leak into other tests. The list, delete and search requests all go to the
 * stub's /paper/Favorite paths. Answers for the list and the delete are registered before the
 * screen is built.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import local.backend.BackendStub;

/** My books (J33, menu my_collect): lists the favourites, deletes a tapped one in delete mode, searches trimmed. */
@RunWith(RobolectricTestRunner.class)
public class MineBooksPortActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.features.applyConfig(Collections.singletonMap("hasFavContent", true));
    }

    @After
    public void tearDown() {
        AppConfig.features.applyConfig(Collections.singletonMap("hasFavContent", false));
        backend.stop();
    }

    /**
     * Depth-first search for the first TextView whose text equals text. A null text instead finds
     * the first EditText, which is how the test reaches the search box. Visibility is not checked
     * here.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && (text == null ? view instanceof EditText : text.contentEquals(((TextView) view).getText()))) {
            return (TextView) view;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            TextView found = withText(((ViewGroup) view).getChildAt(n), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Idles the main looper every 10 ms until done holds or ten seconds pass. It does not assert,
     * so each call is followed by its own check.
     */
    private static void until(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsDeletesAndSearchesFavourites() throws Exception {
        backend.answer("GET", "/paper/Favorite", "{\"code\":200,\"papers\":[{\"mediaId\":\"m1\",\"title\":\"Book A\"}]}");
        backend.answer("DELETE", "/paper/Favorite/m1", "{\"code\":200}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MainItemDispatcher.start(home, eMainItemActionType.my_collect);
        Activity screen = Robolectric.buildActivity(MineBooksPortActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        // Delete mode is switched on before the list loads, so the later tap on the row counts as
        // a delete.
        withText(root, "删除").performClick();
        until(() -> withText(root, "Book A") != null);
        withText(root, "Book A").performClick();
        // The delete goes to the path of the tapped book's mediaId, m1.
        until(() -> backend.last("DELETE", "/paper/Favorite/m1") != null);
        assertNotNull(backend.last("DELETE", "/paper/Favorite/m1"));
        // The search text is given surrounding spaces; the later query must contain search=cat,
        // which shows the text was trimmed before sending.
        withText(root, null).setText("  cat ");
        // onEditorAction with the search action plays the keyboard's search key.
        withText(root, null).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The newest GET replaces the initial list request in the stub's record, so this waits
        // until the search request is the latest.
        until(() -> backend.last("GET", "/paper/Favorite").query.contains("search=cat"));
        assertTrue(backend.last("GET", "/paper/Favorite").query.contains("search=cat"));
    }
}
