/*
 * Thin ListLoader subclass that passes a single PagedListListener, which is a CellBinder, to the
 * loader together with the pull-to-refresh view and the page size, instead of a separate requester
 * and binder.
 */
package com.quanevan.tyty.common.ui.base;

import android.app.Activity;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * A ListLoader driven by one PagedListListener (data, cells and clicks).
 */
public class PagedListController<T, V extends AbsListView> extends ListLoader<T, V> {

    public PagedListController(Activity activity, PagedListListener<T> listener, PullToRefreshAdapterViewBase<V> pullView, int pageSize) {
        super(activity, listener, pullView, pageSize);
    }
}
