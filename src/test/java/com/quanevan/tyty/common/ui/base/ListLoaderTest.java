/*
 * Drives ListLoader with an in-memory page source over a PullToRefreshListView. Each request
 * records its start offset and returns up to count integers below a given total. The paging test
 * pulls up three times over 25 items and expects requests at 0, 10 and 20, every row in the
 * adapter and the last page flagged. The empty test starts with no data and expects the empty hint
 * to show while the list itself is hidden.
 */
package com.quanevan.tyty.common.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.tyty.common.model.DataRequester2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListLoaderTest {

    /**
     * The source lambda appends to this list and the asserts read it. JUnit builds a fresh
     * instance for each test, so the list starts empty every time.
     */
    private final List<Integer> starts = new ArrayList<>();

    private ListLoader<Integer, ListView> loader(Activity activity, int total, PullToRefreshListView pullView) {
        DataRequester2<Integer> source = (start, count, receiver) -> {
            starts.add(start);
            List<Integer> page = new ArrayList<>();
            // With total 25 and count 10, start 20 yields 20 to 24, a short page of five. With
            // total 0, start 0 yields nothing.
            for (int i = start; i < Math.min(total, start + count); i++) page.add(i);
            receiver.receiveArray(page, null);
        };
        CellProvider<Integer> cells = new CellProvider<Integer>() {
            public Class<?> getCellClass() { return TextView.class; }
            public View createView(android.view.ViewGroup parent) { return new TextView(parent.getContext()); }
            public void bindItemView(int position, View view, Integer data) { ((TextView) view).setText("row " + data); }
            public void setCellVisible(View cellView, boolean visible) { }
        };
        FrameLayout root = new FrameLayout(activity);
        root.addView(pullView);
        activity.setContentView(root);
        // The 10 given here is the step seen in the expected offsets 0, 10 and 20.
        ListLoader<Integer, ListView> loader = new ListLoader<>(activity, source, cells, pullView, 10);
        loader.setEmptyHint(0, "nothing yet", "");
        return loader;
    }

    @SuppressWarnings("unchecked")
    private static void pullUp(PullToRefreshListView pullView) throws Exception {
        // Reads the private listener2 field from the pull view and calls its pull-up callback
        // directly, in place of a drag gesture.
        Field f = PullToRefreshBase.class.getDeclaredField("listener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(pullView)).onPullUpToRefresh(pullView);
    }

    @Test
    public void pagesUntilAShortPageThenStops() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView pullView = new PullToRefreshListView(activity);
        ListLoader<Integer, ListView> loader = loader(activity, 25, pullView);

        loader.start();
        // start loaded offset 0, and the first two pulls load 10 and 20. The third pull adds no
        // request because the page at 20 came back short.
        pullUp(pullView);
        pullUp(pullView);
        pullUp(pullView);

        assertEquals(List.of(0, 10, 20), starts);
        assertEquals(25, pullView.getRefreshableView().getAdapter().getCount());
        assertTrue(loader.isLastPage());
        // Rows exist, so the list stays visible, unlike in the empty case.
        assertEquals(View.VISIBLE, pullView.getRefreshableView().getVisibility());
    }

    @Test
    public void showsTheEmptyViewWhenThereIsNoData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView pullView = new PullToRefreshListView(activity);
        ListLoader<Integer, ListView> loader = loader(activity, 0, pullView);

        loader.start();

        TextView empty = (TextView) pullView.getRefreshableView().getEmptyView();
        assertEquals("nothing yet", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With no rows the list itself is set to GONE, not just covered by the empty view.
        assertEquals(View.GONE, pullView.getRefreshableView().getVisibility());
    }
}
