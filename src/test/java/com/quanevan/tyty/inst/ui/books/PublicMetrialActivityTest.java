/*
 * Walks the textbook library opened through the publicContent menu action. The screen loads the
 * categories for PUBLIC_BOOK_TYPE and searches papers in the first category. It refuses an empty
 * search with a toast, and a tapped book is bound and opened in the web player after its story is
 * fetched. In collect mode, the same tap adds the book to the favourites instead. All answers are
 * registered in setUp on one stub.
 */
package com.quanevan.tyty.inst.ui.books;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.inst.ui.books.solving.WebPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Textbook library from the menu: category tabs, a category's books, empty search refused, a tap binds and opens the book, collect mode adds it to the favourites. */
@RunWith(RobolectricTestRunner.class)
public class PublicMetrialActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        backend.answer("GET", "/share/relation/categories/" + MainItemDispatcher.PUBLIC_BOOK_TYPE, "{\"code\":200,\"categories\":[{\"id\":\"c1\",\"title\":\"Grade 1\"}]}");
        backend.answer("GET", "/paper/Search", "{\"code\":200,\"papers\":[{\"mediaId\":\"m1\",\"title\":\"Brown Bear\"}]}");
        backend.answer("POST", "/share/Bind/Book/book/m1", "{\"code\":200}");
        // The media and social base URLs point at the same stub, so requests from both services
        // land in one recorder, and their paths must not collide.
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        backend.answer("GET", "/V2/GetStory/m1", "{\"code\":200,\"lessons\":[{\"lessonId\":\"l1\",\"linkUrl\":\"http://h5.example/l1\"}]}");
        backend.answer("POST", "/paper/Favorite/m1", "{\"code\":200}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsACategoryRefusesEmptySearchOpensAndCollectsATappedBook() throws Exception {
        android.app.Activity menu = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MainItemDispatcher.start(menu, eMainItemActionType.publicContent);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(PublicMetrialActivity.class.getName(), started.getComponent().getClassName());
        PublicMetrialActivity screen = Robolectric.buildActivity(PublicMetrialActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.btn_search) != null && backend.last("GET", "/paper/Search") != null);
        // The regex keeps only the categoryId value. For example, "page=1&categoryId=c1&size=20"
        // becomes "c1". \w+ stops at "&", and a query without categoryId comes back unchanged and
        // fails the check.
        assertEquals("c1", backend.last("GET", "/paper/Search").query.replaceAll(".*categoryId=(\\w+).*", "$1"));

        root.findViewById(R.id.btn_search).performClick();
        assertEquals(i.c(R.string.b13_search_empty), ShadowToast.getTextOfLatestToast());

        // The request is recorded before its answer reaches the list: wait for the row.
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // findViewsWithText does a case-insensitive contains match and appends to rows on every
        // poll. The list is never cleared, but any match is enough to end the wait.
        waitFor(() -> {
            root.findViewsWithText(rows, "Brown Bear", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        View row = rows.get(0);
        // Nothing is bound before the tap, so the bind request seen afterwards comes from the tap
        // itself.
        assertNull(backend.last("POST", "/share/Bind/Book/book/m1"));
        row.performClick();
        // A one-element array lets the lambda store the started intent, since lambdas can only
        // capture effectively final locals.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // By the time the player has started, both the bind and the story requests have reached
        // the stub.
        assertNotNull(backend.last("POST", "/share/Bind/Book/book/m1"));
        assertNotNull(backend.last("GET", "/V2/GetStory/m1"));
        assertEquals(WebPlayerActivity.class.getName(), opened[0].getComponent().getClassName());

        // Collect mode: a tap adds the book to the favourites instead of opening it.
        root.findViewById(R.id.collect_btn).performClick();
        // The same row view is tapped again, now with collect mode on.
        row.performClick();
        waitFor(() -> i.c(R.string.b13_collected).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.last("POST", "/paper/Favorite/m1"));
        // The earlier intent was already taken by getNextStartedActivity, so null here means the
        // collect tap started nothing new.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
