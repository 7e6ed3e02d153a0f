/*
 * Tests NFSelectMyClassActivity against a BackendStub that answers the Mine/Groups call with one
 * class. The grid fills and the request asks for inst_class groups. Tapping the first cell makes
 * it the only selected group, and the search button's RenameDialog reloads the list with the typed
 * name as a search parameter. idleUntil runs the main looper until a condition holds, and find
 * walks the view tree for a view of a given type and optional text.
 */
package com.quanevan.tyty.inst.nonfinance.grouplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.RenameDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import local.backend.BackendStub;

/** J22: the non-finance class picker pages the user's classes, a tap marks a class to send to, search filters by name. */
@RunWith(RobolectricTestRunner.class)
public class NFSelectMyClassActivityTest {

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
    public void listsTheClassesAndPicksOneToSendTo() throws Exception {
        backend.answer("GET", "/group/Mine/Groups", "{\"code\":200,\"groups\":[{\"id\":\"g1\",\"title\":\"Class Two\"}]}");
        Intent start = new Intent().putExtra("kCanBatchSelect", true);
        NFSelectMyClassActivity picker = Robolectric.buildActivity(NFSelectMyClassActivity.class, start).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        // The groups load in the background, so the grid stays empty until idleUntil has let the
        // answer reach the adapter.
        idleUntil(() -> grid.getAdapter().getCount() > 0);
        assertTrue(backend.last("GET", "/group/Mine/Groups").query.contains("groupType=inst_class"));
        // A null view with position 0 and id 0 is enough for the grid's item listener to select
        // g1.
        grid.performItemClick(null, 0, 0);
        assertEquals(1, picker.getSelectedGroups().size());
        assertEquals("g1", picker.getSelectedGroups().get(0).id);

        // The search button asks for a class name and reloads the list with it.
        find(picker.getWindow().getDecorView(), ColorFiltButton.class, null).performClick();
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.getEditText().setText("Two");
        // The OK button is found by its label from android.R.string.ok, so a dialog with other
        // button text would not match.
        find(dialog.getWindow().getDecorView(), Button.class, picker.getString(android.R.string.ok)).performClick();
        idleUntil(() -> backend.last("GET", "/group/Mine/Groups").query.contains("search=Two"));
        assertTrue(backend.last("GET", "/group/Mine/Groups").query.contains("search=Two"));
    }

    /**
     * Idles the main looper and sleeps 10 ms per round for up to 10 s of wall time; on timeout it
     * returns quietly and leaves the following assertion to fail.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Depth first in child order; with text null the first view of the type wins, otherwise the
     * view's text must equal the given text exactly.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                T found = find(((ViewGroup) view).getChildAt(k), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
