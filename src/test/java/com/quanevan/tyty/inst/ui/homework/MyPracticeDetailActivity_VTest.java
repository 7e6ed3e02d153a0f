/*
 * Checks the portrait version of my homework. The static start method puts the given title into
 * the intent, the screen shows that title and lists my assignments, and the ended tab asks for
 * finished ones. The portrait flag is set in setUp and reset in tearDown because it is static.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quanevan.ScreenMode;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** My homework on the phone shows the title it was started with; the ended tab lists ended homework. */
@RunWith(RobolectricTestRunner.class)
public class MyPracticeDetailActivity_VTest {

    private static final String PATH = "/share/AssignmentsV3/Inst/User/t1";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Set before any activity is built, so the portrait screen is used.
        ScreenMode.setPortrait(true);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() { ScreenMode.setPortrait(false); backend.stop(); }

    /**
     * Depth-first search for a shown TextView with exactly the given text; returns null if there
     * is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        View found = null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) found = find(((ViewGroup) view).getChildAt(n), text);
        return found;
    }

    /**
     * Unlike the landscape test's helper, the text is always required, and the result is a plain
     * true or false after at most ten seconds of polling.
     */
    private boolean await(View root, String text, String queryPart) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            BackendStub.Recorded r = backend.last("GET", PATH);
            if (r != null && r.query.contains(queryPart) && find(root, text) != null) return true;
        }
        return false;
    }

    @Test
    public void showsItsTitleAndEndedTabAsksForEnded() throws Exception {
        // A BaseActivity is built as the caller because the start method is given one.
        BaseActivity caller = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MyPracticeDetailActivity_V.start(caller, "My tasks");
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertEquals(MyPracticeDetailActivity_V.class.getName(), opened.getComponent().getClassName());
        // Registered before the screen is built, because its first load runs during setup.
        backend.answer("GET", PATH, "{\"code\":200,\"shares\":[{\"id\":\"s9\",\"title\":\"Old poem\",\"startDate\":\"2026-11-01\",\"endDate\":\"2026-11-05\"}]}");
        MyPracticeDetailActivity_V screen = Robolectric.buildActivity(MyPracticeDetailActivity_V.class, opened).setup().get();
        View root = screen.getWindow().getDecorView();
        // The title passed to start is shown on the screen itself.
        assertNotNull(find(root, "My tasks"));
        assertTrue(await(root, "Old poem  2026-11-01 - 2026-11-05", "queryScope=onlyMyself"));
        find(root, i.c(R.string.description_yjs)).performClick();
        // The same answer is reused; what changes is that the ended tab's request carries
        // status=finished.
        assertTrue(await(root, "Old poem  2026-11-01 - 2026-11-05", "status=finished"));
    }
}
