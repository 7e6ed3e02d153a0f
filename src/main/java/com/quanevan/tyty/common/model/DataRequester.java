/*
 * Paged list loader: load asks the DataRequester2 for the slice after the items already held, and
 * the reply, which may come at once or later, is appended to one shared ItemList. The loading flag
 * keeps load from firing twice, hasMore is worked out from the size of each reply, and a
 * generation counter lets reset discard replies that arrive after it. Each stored page is
 * announced first to the ListDataSource and then to the RefreshListener.
 */
package com.quanevan.tyty.common.model;

import android.content.Context;

import com.quanevan.tyty.common.ui.base.ItemProvider;
import com.quanevan.tyty.common.ui.base.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list through a DataRequester2 and keeps the loaded items. After each page it tells the
 * ListDataSource (data stored) and the RefreshListener (whether more pages may follow).
 * A pageSize of 0 or less loads everything in one request.
 */
public class DataRequester<T> {

    /**
     * The loaded items; dataSource and items are the same list.
     */
    public final ItemList<T> dataSource = new ItemList<>();
    public final ItemList<T> items = dataSource;

    private final Context context;
    private final int pageSize;
    private final ListDataSource listDataSource;
    private final DataRequester2<T> requester;
    private RefreshListener refreshListener;

    private boolean loading;
    private boolean hasMore = true;
    private boolean loadEnabled = true;
    private boolean autoLoad = true;
    /**
     * Bumped on every reset, so replies of an earlier generation are dropped.
     */
    private int generation;

    public DataRequester(Context context, int pageSize, ListDataSource listDataSource, DataRequester2<T> requester) {
        this.context = context;
        this.pageSize = pageSize;
        this.listDataSource = listDataSource;
        this.requester = requester;
    }

    public Context getContext() {
        return context;
    }

    public void setDataListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setListener(RefreshListener listener) {
        setDataListener(listener);
    }

    public void setLoadEnabled(boolean enabled) {
        this.loadEnabled = enabled;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public boolean isEmpty() {
        return dataSource.getCount() == 0;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Loads the next page after the items held, unless a load is running, loading is disabled or
     * the last page has arrived.
     */
    public void load() {
        // After a failed or short reply hasMore is false, so this returns at once until reset or
        // refresh sets it back to true.
        if (loading || !loadEnabled || !hasMore) {
            return;
        }
        loadRange(dataSource.getCount(), pageSize);
    }

    public void loadPage(int page) {
        // Negative pages and sizes count as 0, so page 3 with pageSize 20 asks from offset 60; the
        // reply is still appended after the items held, whatever the offset.
        loadRange(Math.max(page, 0) * Math.max(pageSize, 0), pageSize);
    }

    /**
     * Requests count items from offset start; the reply is appended to the items.
     */
    public void loadRange(int start, final int count) {
        // Unlike load, this does not check loading or hasMore, so calling it directly can overlap
        // a request that is still running.
        if (!loadEnabled) {
            return;
        }
        // Set before the requester is called, because a requester that answers at once runs the
        // receiver, which clears the flag, before this call returns.
        loading = true;
        // Captured now, so a reset between the request and its reply makes the reply stop at the
        // check below; reset has already cleared loading for that request.
        final int requestGeneration = generation;
        requester.onRequesterData(start, count, new ArrayReceiver<T>() {
            @Override
            public void receiveArray(List<T> list, ErrorInfo error) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                boolean received = error == null && list != null;
                if (received) {
                    dataSource.getItems().addAll(list);
                }
                // A full page means more may follow: with count 20, a reply of 20 items gives true
                // and a reply of 7 gives false; a count of 0 or an error always ends the paging.
                hasMore = received && count > 0 && list.size() >= count;
                if (listDataSource != null) {
                    listDataSource.onLoadData(received);
                }
                if (refreshListener != null) {
                    refreshListener.refreshAdapter(hasMore);
                }
            }
        });
    }

    /**
     * Drops the items and any pending reply; the next load starts from the first page.
     */
    public void reset() {
        generation++;
        loading = false;
        hasMore = true;
        // The list is emptied in place, so anything holding dataSource sees it empty at once,
        // before any listener is told.
        dataSource.getItems().clear();
    }

    public void clear() {
        reset();
    }

    public void refresh() {
        reset();
        // load goes ahead because reset made hasMore true and loading false; it is still skipped
        // when loading is disabled.
        load();
    }

    /**
     * The items loaded so far.
     */
    public static class ItemList<T> implements ItemProvider<T> {
        /**
         * One list for the whole life of the ItemList; DataRequester appends to it and clears it
         * in place rather than replacing it.
         */
        private final List<T> items = new ArrayList<>();

        public List<T> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int index) {
            return items.get(index);
        }
    }
}
