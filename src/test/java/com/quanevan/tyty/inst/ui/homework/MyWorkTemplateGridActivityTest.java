/*
 * Checks the clock-in template library end to end and the grid screen's own behaviour. One test
 * opens the grid from the clock-in screen's release dialog and checks the mine and institution
 * lists; it also checks that tapping a template starts the publishing screen. The others check
 * that recreating the screen keeps two fragments, that a destroyed screen ignores event 145, and
 * that a failed page load is asked for again with the same range. The user id t1 is set before
 * each test so the per-user share path matches the stub.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.fragment.MyTemplateGridFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import java.util.function.Supplier;
import local.backend.BackendStub;
import local.test.MainLooper;

/** Clock-in "template library": my templates are listed, the institution tab asks for serial templates; a tapped template opens for publishing. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTemplateGridActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The share path below ends in this id, so the two must agree.
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() { backend.stop(); }

    /**
     * Idles the main looper and polls value every 10 ms for up to 10 s. It returns the first
     * non-null result, or null on timeout. The first check runs before any sleep.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T found = null;
        for (long end = System.currentTimeMillis() + 10000; found == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            found = value.get();
        }
        return found;
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given text exactly.
     * isShown skips views on the hidden tab.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        View found = null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) found = row(((ViewGroup) view).getChildAt(n), text);
        return found;
    }

    @Test
    public void listsMyAndInstitutionTemplatesAndOpensOne() throws Exception {
        backend.answer("GET", "/share/PublishedAssignments/Inst/User/t1", "{\"code\":200,\"shares\":[]}");
        backend.answer("GET", "/workcell/Mine/Workcells", "{\"code\":200,\"workcells\":[{\"workcellId\":\"w8\",\"title\":\"My plan\",\"workcellType\":\"serial\"}]}");
        backend.answer("GET", "/workcell/Inst/Workcells", "{\"code\":200,\"workcells\":[{\"workcellId\":\"w9\",\"title\":\"School plan\",\"workcellType\":\"serial\"}]}");
        backend.answer("GET", "/workcell/w8", "{\"code\":200,\"workcell\":{\"workcellId\":\"w8\",\"title\":\"My plan\",\"workcellType\":\"serial\"}}");
        ActivityController<ClockInActivitiesActivity> clockIn = Robolectric.buildActivity(ClockInActivitiesActivity.class).setup();
        // The release button opens a dialog; its layout_my_template_library entry starts the grid.
        clockIn.get().findViewById(R.id.cfb_release).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_my_template_library).performClick();
        Intent opened = shadowOf(clockIn.get()).getNextStartedActivity();
        assertEquals(MyWorkTemplateGridActivity.class.getName(), opened.getComponent().getClassName());
        MyWorkTemplateGridActivity grid = Robolectric.buildActivity(MyWorkTemplateGridActivity.class, opened).setup().get();
        View root = grid.getWindow().getDecorView();
        View mine = await(() -> row(root, "My plan"));
        grid.findViewById(R.id.btn_institution_template).performClick();
        // Switching to the institution tab must load the institution list.
        assertTrue(await(() -> row(root, "School plan")) != null);
        assertTrue(backend.last("GET", "/workcell/Inst/Workcells").query.contains("workcellType=serial"));
        while (!(mine.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) mine = (View) mine.getParent();
        mine.performClick();
        // The start is awaited because it happens after the tap.
        assertEquals(CreateCardPracticeNewActivity.class.getName(), await(() -> shadowOf(grid).getNextStartedActivity()).getComponent().getClassName());
        clockIn.pause().stop().destroy();
    }

    @Test
    public void recreatedScreenKeepsTwoTemplateFragments() throws Exception {
        backend.answer("GET", "/workcell/Mine/Workcells", "{\"code\":200,\"workcells\":[]}");
        backend.answer("GET", "/workcell/Inst/Workcells", "{\"code\":200,\"workcells\":[]}");
        ActivityController<MyWorkTemplateGridActivity> grid = Robolectric.buildActivity(MyWorkTemplateGridActivity.class).setup();
        grid.get().findViewById(R.id.btn_institution_template).performClick();
        // Waits until the institution tab has loaded, so both fragments exist before recreation.
        await(() -> backend.last("GET", "/workcell/Inst/Workcells"));
        grid.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation must restore exactly two fragments, with no duplicates added.
        assertEquals(2, grid.get().getSupportFragmentManager().getFragments().size());
        grid.pause().stop().destroy();
    }

    @Test
    public void closedScreenNoLongerReloadsOnTheTemplateEvent() throws Exception {
        backend.answer("GET", "/workcell/Mine/Workcells", "{\"code\":200,\"workcells\":[]}");
        // Baseline from screens other tests left open. It is taken before this screen is built.
        long byOthers = reloadsOnEvent();
        ActivityController<MyWorkTemplateGridActivity> grid = Robolectric.buildActivity(MyWorkTemplateGridActivity.class).setup();
        await(() -> backend.last("GET", "/workcell/Mine/Workcells"));
        grid.pause().stop().destroy();
        assertEquals(byOthers, reloadsOnEvent());
    }

    /** Template requests that event 145 brings about, from screens other tests left open and this one. */
    private long reloadsOnEvent() throws InterruptedException {
        // Counts every recorded request, not only template paths.
        long before = backend.requests().size();
        AppConfig.DisplayConfig.notifier.post(145);
        MainLooper.runFor(500);
        return backend.requests().size() - before;
    }

    @Test
    public void failedLoadMoreAsksForTheSameRangeAgain() throws Exception {
        // Exactly 20 templates, w0 to w19, so a next range would start at 20.
        String page = java.util.stream.IntStream.range(0, 20).mapToObj(n -> "{\"workcellId\":\"w" + n + "\",\"title\":\"Plan " + n + "\"}").collect(java.util.stream.Collectors.joining(","));
        backend.answer("GET", "/workcell/Mine/Workcells", "{\"code\":200,\"workcells\":[" + page + "]}");
        MyWorkTemplateGridActivity grid = Robolectric.buildActivity(MyWorkTemplateGridActivity.class).setup().get();
        await(() -> row(grid.getWindow().getDecorView(), "Plan 0"));
        MyTemplateGridFragment mine = (MyTemplateGridFragment) grid.getSupportFragmentManager().getFragments().get(0);
        backend.answer("GET", "/workcell/Mine/Workcells", "{\"code\":500}");
        mine.a(null);
        // The failed load shows a toast; waiting for it ensures the failure has been handled
        // before the next call.
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        mine.a(null);
        // Three Mine requests in total: the first load, the failed one and the repeat. The ternary
        // turns false into null so that await keeps polling.
        await(() -> backend.requests().stream().filter(r -> r.path.endsWith("/Mine/Workcells")).count() == 3 ? true : null);
        String query = backend.last("GET", "/workcell/Mine/Workcells").query;
        // The repeat asks for 20 to 39, the same range as the failed request.
        assertTrue(query, query.contains("startPos=20") && query.contains("endPos=39"));
    }
}
