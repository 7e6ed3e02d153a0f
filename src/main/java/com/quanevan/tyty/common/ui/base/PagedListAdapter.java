/*
 * Builds a ListLoader whose cell binding comes from a ListCellBinder that wraps the given
 * CellFactory and the activity's layout inflater. Callers supply only the data requester, the cell
 * factory, the pull view and the page size. setCellUpdater then reaches that binder through
 * cellProvider to hook a listener in after each bind.
 */
package com.quanevan.tyty.common.ui.base;

import android.app.Activity;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.adapter.cell.CellFactory;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.common.ui.adapter.cell.UpdateListener;

/**
 * A ListLoader whose cells come from a CellFactory.
 */
public class PagedListAdapter<T, V extends AbsListView, C extends CellVisibilityAware> extends ListLoader<T, V> {

    public PagedListAdapter(Activity activity, DataRequester2<T> dataRequester, CellFactory<C> cellFactory, PullToRefreshAdapterViewBase<V> pullView, int pageSize) {
        // setCellUpdater casts cellProvider to ListCellBinder, so it depends on the loader keeping
        // the binder built here as its cellProvider.
        super(activity, dataRequester, new ListCellBinder<T, C>(cellFactory, activity.getLayoutInflater()), pullView, pageSize);
    }

    /**
     * The updater runs after each cell has been bound.
     */
    @SuppressWarnings("unchecked")
    public void setCellUpdater(UpdateListener<T, C> updater) {
        ((ListCellBinder<T, C>) cellProvider).setUpdateListener(updater);
    }
}
