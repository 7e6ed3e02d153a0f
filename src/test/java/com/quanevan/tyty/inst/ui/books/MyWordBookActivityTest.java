/*
 * Opens the word-book list through the reciteWord menu action against a stub media service. It
 * checks that tapping a book sends a switch request. It then checks that once the header's delete
 * button turns on delete mode, the same tap sends a remove request and empties the list. setUp
 * makes the session user a group admin and registers the list, switch and remove answers for book
 * id 12. tearDown clears the role and stops the stub.
 */
package com.quanevan.tyty.inst.ui.books;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import local.backend.BackendStub;

/** My word books from the menu: a tap switches to the book; in delete mode a tap removes it. */
@RunWith(RobolectricTestRunner.class)
public class MyWordBookActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.role = eGroupRole.groupAdmin;
        backend.answer("GET", "/word/V2/Mine/WordBooks", "{\"code\":200,\"papers\":[{\"mediaId\":\"12\",\"title\":\"Animals\"}]}");
        backend.answer("PUT", "/word/Switch/WordBook/12", "{\"code\":200}");
        backend.answer("DELETE", "/word/Remove/WordBook/12", "{\"code\":200}");
    }

    @After
    public void tearDown() {
        AppConfig.AppSession.user.role = null;
        backend.stop();
    }

    /** The header's last image button: the delete button on the right. */
    private static View lastImageButton(View view) {
        // Walks the children from last to first and recurses before testing the view itself, so
        // the deepest, rightmost ColorFiltImageView wins. For a view that is not a group, n starts
        // at -1 and the loop is skipped.
        for (int n = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; n >= 0; n--) {
            View found = lastImageButton(((ViewGroup) view).getChildAt(n));
            if (found != null) {
                return found;
            }
        }
        return view instanceof ColorFiltImageView ? view : null;
    }

    @Test
    public void switchesToATappedBookAndRemovesItInDeleteMode() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // start returns true here, showing the menu action was dispatched to a screen.
        assertTrue(MainItemDispatcher.start(menu, eMainItemActionType.reciteWord));
        MyWordBookActivity screen = Robolectric.buildActivity(MyWordBookActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.word_book_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child rows until it is measured and laid out, so without these
        // calls getChildAt(0) would be null. The view is measured with an unspecified spec and
        // placed in an 800 by 1200 box.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);

        list.getChildAt(0).performClick();
        // The switch request is sent asynchronously, so the test waits until the stub has recorded
        // it.
        waitFor(() -> backend.last("PUT", "/word/Switch/WordBook/12") != null);
        assertNotNull(backend.last("PUT", "/word/Switch/WordBook/12"));

        lastImageButton(screen.getHeader().getRootLayout()).performClick();
        list.getChildAt(0).performClick();
        // In delete mode the same tap removes the book. The item count falling from 1 to 0 shows
        // that the row was dropped after the remove request.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNotNull(backend.last("DELETE", "/word/Remove/WordBook/12"));
    }
}
