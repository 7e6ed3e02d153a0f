/*
 * Exercises the bookshelf category view against a local HTTP stub for the social service. Each
 * test first attaches the view to a plain host layout and waits for the category list request.
 * Next it opens the category sheet through the edit button and waits for its fragment tag. Names
 * are entered through the alert dialog that the sheet's add button opens, and confirmed with the
 * positive button. The tests then check what was posted, what was reloaded, or what survives
 * recreating the activity. Setup and teardown start and stop the stub around every test.
 */
package com.quanevan.tyty.qpinst.ui.books;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Bookshelf categories: listed, an empty new name refused, a named one added and the list reloaded. */
@RunWith(RobolectricTestRunner.class)
public class OpenCourseCategorySubviewTest {
    /**
     * One stub per test, started in setUp and stopped in tearDown, so recorded requests never
     * carry over between tests.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        // The social service base URL is global, so it has to point at the stub before the view
        // makes its first request.
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        backend.answer("GET", "/share/Categories", "{\"code\":200,\"categories\":[{\"id\":\"c1\",\"title\":\"Readers\"}]}");
        // Adding answers with a bare success code; the view's refresh after adding is a separate
        // GET.
        backend.answer("POST", "/share/Category", "{\"code\":200}");
    }

    @After
    public void tearDown() { backend.stop(); }

    /**
     * Works on the most recently shown alert dialog, whose custom view is the name field, and
     * idles the main looper so the confirm handler's work runs before the caller asserts.
     */
    private static void nameAndConfirm(String name) {
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(name);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsANamedCategoryAndRefusesAnEmptyName() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        OpenCourseCategorySubview shelf = new OpenCourseCategorySubview(activity);
        shelf.attachTo(host);
        // Both the categories request and an inflated child are needed; the request alone does not
        // mean the answer has been drawn.
        waitFor(() -> backend.last("GET", "/share/Categories") != null && host.getChildAt(0) != null);

        host.findViewById(R.id.edit_btn).performClick();
        // The sheet is shown as a fragment tagged "category_dialog", and its view only exists once
        // that transaction has run.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("category_dialog") != null);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("category_dialog").getView();
        sheet.findViewById(R.id.add_btn).performClick();
        // A name made only of a space must be refused like an empty one.
        nameAndConfirm(" ");
        // Refusal shows a toast equal to i.c of the empty-name string, and no category is posted.
        assertEquals(i.c(R.string.b13_category_name_empty), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("POST", "/share/Category"));

        // Counts the share calls made so far, so the wait and the index below are relative to this
        // point; for instance, after the single initial load, loads is 1.
        int loads = shareRequests().size();
        sheet.findViewById(R.id.add_btn).performClick();
        nameAndConfirm("Songs");
        // Two new calls are expected: the POST that adds the category and the GET that reloads the
        // list, so with loads = 1 this waits for 3.
        waitFor(() -> shareRequests().size() >= loads + 2);
        BackendStub.Recorded sent = backend.last("POST", "/share/Category");
        assertNotNull(sent);
        // The body is the failure message, so a mismatch shows what JSON was sent.
        assertTrue(sent.body, sent.body.contains("\"title\":\"Songs\""));
        // Index loads is the POST; index loads + 1 must be the reload GET, which proves the list
        // is fetched again after adding.
        assertEquals("GET", shareRequests().get(loads + 1).method);
    }

    /** Recreating the screen with the empty bookshelf shown and the category sheet open brings no sheet back. */
    @Test
    public void recreatingWithTheEmptyShelfAndTheSheetOpenLeavesNoSheet() throws Exception {
        // Registered before the view is attached, so its first load sees no categories and shows
        // the empty shelf.
        backend.answer("GET", "/share/Categories", "{\"code\":200,\"categories\":[]}");
        // Keeping the controller, not just the activity, is what allows recreate() below.
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        FrameLayout host = new FrameLayout(screen.get());
        screen.get().setContentView(host);
        new OpenCourseCategorySubview(screen.get()).attachTo(host);
        // The add-category button only appears in the empty-shelf layout, so waiting for it proves
        // the empty answer was shown.
        waitFor(() -> host.findViewById(R.id.add_category_btn) != null);
        host.findViewById(R.id.edit_btn).performClick();
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("category_dialog") != null);

        // recreate() replaces the activity, so screen.get() below returns the new instance; only
        // that instance's fragment manager shows whether the sheet came back.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("category_dialog"));
    }

    /** The shelf's own calls; an analytics upload from an earlier click may land between them. */
    private java.util.List<BackendStub.Recorded> shareRequests() {
        // Keeps only paths under /share/, in recorded order, so positions among the shelf's own
        // calls stay fixed.
        java.util.List<BackendStub.Recorded> calls = new java.util.ArrayList<>();
        for (BackendStub.Recorded r : backend.requests()) {
            if (r.path.startsWith("/share/")) calls.add(r);
        }
        return calls;
    }
}
