/*
 * Keeps the paging position of a SmartRefreshLayout list and routes the layout's two callbacks to
 * a RefreshListener. The refresh path resets the position to page 1, index 0 before forwarding;
 * the load-more path sets isLoadMore before forwarding. The screen then reads pageIndex,
 * startIndex and pageSize to request data, and must call finishLoad, which advances the position
 * only on success.
 */
package com.quanevan.tyty.common.ui.common;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging state of a SmartRefreshLayout list. Pull-to-refresh restarts from the first page,
 * load-more continues; the screen loads startIndex/pageIndex with pageSize and reports back
 * with finishLoad.
 */
public class RefreshHelper<T> {

    /**
     * What the layout asks for: a refresh from the start, or the next page.
     */
    public interface RefreshListener {
        void onRefresh(j refreshLayout);

        void onLoadMore(j refreshLayout);
    }

    /**
     * pageIndex counts pages from 1, while startIndex counts items from 0; finishLoad moves both
     * together.
     */
    public int pageIndex = 1;
    public int startIndex;
    public int pageSize = 20;
    public boolean isLoadMore;

    private final SmartRefreshLayout layout;
    private final List<T> items;
    private final RefreshListener listener;

    public RefreshHelper(SmartRefreshLayout layout, RefreshListener listener) {
        this(layout, new ArrayList<T>(), true, true, 20, listener);
    }

    public RefreshHelper(SmartRefreshLayout layout, List<T> items, boolean refreshEnabled, boolean loadMoreEnabled, int pageSize,
                         final RefreshListener listener) {
        this.layout = layout;
        this.items = items;
        this.pageSize = pageSize;
        this.listener = listener;
        // reset runs before onRefresh so the listener already sees page 1 and index 0 when it
        // builds its request.
        layout.a(refreshLayout -> {
            reset();
            listener.onRefresh(refreshLayout);
        });
        layout.a(new com.scwang.smartrefresh.layout.b.b_2() {
            @Override
            public void a(j refreshLayout) {
                // Set before forwarding so onLoadMore can tell a load-more from a refresh.
                isLoadMore = true;
                listener.onLoadMore(refreshLayout);
            }
        });
        layout.c(refreshEnabled);
        layout.b(loadMoreEnabled);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Back to the first page.
     */
    public void reset() {
        pageIndex = 1;
        startIndex = 0;
        isLoadMore = false;
    }

    /**
     * Reloads from the first page.
     */
    public void refresh() {
        reset();
        listener.onRefresh(layout);
    }

    /**
     * Ends the refresh or load-more. After a successful page the position moves on by count;
     * noMore turns load-more off, otherwise it stays on.
     */
    public void finishLoad(boolean success, boolean noMore, int count) {
        layout.c();
        layout.i(success);
        // Example: with pageSize 20, a successful first page with count 20 gives pageIndex 2 and
        // startIndex 20; a failure keeps page 1 and index 0, so the same page is requested again.
        if (success) {
            pageIndex++;
            startIndex += count;
        }
        layout.b(!noMore);
        // Cleared whether or not the load succeeded, so a failed load-more does not leave the flag
        // set.
        isLoadMore = false;
    }
}
