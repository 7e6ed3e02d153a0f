/*
 * Robolectric test of the homework hub's completion tab in non-portrait mode. The rank list's
 * first member row opens AllTasksActivity for that member, which fetches the member's published
 * assignments starting today. The next-week button then refetches starting seven days later. The
 * BackendStub answers the ranking and the member's published-assignments paths. await polls the
 * main looper, and find searches the view tree for shown views by type and text prefix.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.ScreenMode;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.LSCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import local.backend.BackendStub;

/** A member's row on the hub's completion tab opens that member's tasks of today; next week moves the day by 7. */
@RunWith(RobolectricTestRunner.class)
public class AllTasksActivityTest {

    /**
     * This is the path for member u1, the only id in the ranking answer, so tapping that row leads
     * to this request.
     */
    private static final String PATH = "/share/PublishedAssignments/Inst/User/u1";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Portrait is switched off before the hub is built.
        ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls up to 10 seconds, idling the main looper each round. It returns the final check, so a
     * timeout makes the assert fail instead of throwing.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    /** The first shown view of the type (a TextView starting with text, when given) under view. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A match needs the right type and isShown true. When text is given, the view must also be
        // a TextView whose text starts with it. text must be null unless type is TextView or a
        // subclass, because the cast to TextView is unchecked.
        T found = type.isInstance(view) && view.isShown() && (text == null || ((TextView) view).getText().toString().startsWith(text)) ? type.cast(view) : null;
        // Children are searched only while nothing has matched, so the first match in depth-first
        // order wins.
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            found = find(((ViewGroup) view).getChildAt(n), type, text);
        }
        return found;
    }

    @Test
    public void memberRowOpensTheMembersTasksByDay() throws Exception {
        backend.answer("GET", "/user/Ranking", "{\"code\":200,\"userStats\":[{\"index\":1,\"user\":{\"userId\":\"u1\",\"nickname\":\"Li Lei\"}}]}");
        backend.answer("GET", PATH, "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"Read aloud\",\"workcellStatus\":\"ongoing\"}]}");
        AssignHomeworkActivity hub = Robolectric.buildActivity(AssignHomeworkActivity.class).setup().get();
        ((ButtonsContainer) hub.findViewById(R.id.scrollview)).getLayout().getChildAt(3).performClick();
        // The first shown ListView is the rank list, and its adapter fills once the ranking answer
        // arrives.
        ListView ranks = find(hub.getWindow().getDecorView(), ListView.class, null);
        assertTrue(await(() -> ranks.getAdapter().getCount() > 0));
        // Clicks adapter position 0, passing a null view and id 0.
        ranks.performItemClick(null, 0, 0);
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(AllTasksActivity.class.getName(), opened.getComponent().getClassName());

        AllTasksActivity tasks = Robolectric.buildActivity(AllTasksActivity.class, opened).setup().get();
        assertTrue(await(() -> find(tasks.getWindow().getDecorView(), TextView.class, "Read aloud") != null));
        // The first fetch must start at today, as LSCalendarView.today formats it.
        assertTrue(backend.last("GET", PATH).query.contains("startDate=" + LSCalendarView.today()));

        tasks.findViewById(R.id.homeworklist_next_week_btn).performClick();
        // Expected start is seven days from now, formatted by LSCalendarView.format like the first
        // date.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 7);
        assertTrue(await(() -> backend.last("GET", PATH).query.contains("startDate=" + LSCalendarView.format(next))));
    }
}
