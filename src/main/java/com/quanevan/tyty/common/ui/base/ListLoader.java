/*
 * Binds a paging DataRequester to a pull-to-refresh AbsListView. The constructor wires the
 * adapter, item clicks and both pull gestures, and the requester reports finished loads through
 * the loader's listener overrides. The adapter, the click handler and the getters all read items
 * through requester.dataSource, so the requester alone holds the items. Nothing loads until start
 * (or an alias), setActive(true) or a pull; the pull flags map onto the library's Mode, and
 * setData swaps paging for a fixed list.
 */
package com.quanevan.tyty.common.ui.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quanevan.tyty.common.model.DataRequester;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ListDataSource;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.common.ui.adapter.header.HeaderCellProvider;
import com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore;

import java.util.List;

/**
 * Pages a list into a pull-to-refresh ListView or GridView. Items come from a DataRequester2,
 * cells from a CellProvider. Pulling down reloads from the first page; scrolling to the end loads
 * the next page (each while enabled).
 * Once a load ends with no items the empty view (icon above title and detail) is shown.
 */
public class ListLoader<T, V extends AbsListView> implements ListDataSource, RefreshListener {

    protected final Activity activity;
    protected final CellProvider<T> cellProvider;
    protected final PullToRefreshAdapterViewBase<V> pullView;
    protected final V listView;
    /**
     * Holds the paging state and the item list; every read of items goes through its dataSource.
     */
    protected final DataRequester<T> requester;
    protected final CellAdapter adapter = new CellAdapter();

    /**
     * Stays null until set, and while it is null taps are ignored.
     */
    private CourseSelectionStore<T> clickListener;
    private boolean pullUpEnabled = true;
    private boolean pullDownEnabled = true;
    /**
     * Checked only for pull-up paging, not for refresh or start.
     */
    private boolean active = true;
    /**
     * Created lazily by ensureEmptyView and null until then.
     */
    private TextView emptyView;
    /**
     * 0 means no icon. emptyTitle and emptyIcon together decide whether refreshAdapter attaches an
     * empty view at all.
     */
    private int emptyIcon;
    private String emptyTitle;
    private String emptyDetail;

    public ListLoader(Activity activity, DataRequester2<T> dataRequester, CellProvider<T> cellProvider, PullToRefreshAdapterViewBase<V> pullView, int pageSize) {
        this.activity = activity;
        this.cellProvider = cellProvider;
        this.pullView = pullView;
        this.listView = pullView.getRefreshableView();
        // The loader passes itself to the requester twice, at construction and as data listener.
        // Its ListDataSource and RefreshListener overrides, onLoadData and refreshAdapter, are how
        // load results reach the list.
        this.requester = new DataRequester<>(activity, pageSize, this, dataRequester);
        this.requester.setDataListener(this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header rows, so the header count is subtracted to get
                // the item index. Header and footer taps then produce out-of-range indexes, which
                // onCellClicked ignores.
                onCellClicked(position - headerCount());
            }
        });
        // OnRefreshListener2 gives separate callbacks for pulling from the start and pulling from
        // the end.
        pullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<V>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
                // When inactive or past the last page, no request is made that would end in
                // onLoadData, so the indicator is stopped here at once.
                if (active && requester.hasMore()) {
                    requester.load();
                } else {
                    refreshView.onRefreshComplete();
                }
            }
        });
        // Applies the initial BOTH mode, since both pull flags start true.
        updateMode();
    }

    /**
     * For an object that is at once the data source, the cell provider and the click listener.
     */
    public ListLoader(Activity activity, CellBinder<T> binder, PullToRefreshAdapterViewBase<V> pullView, int pageSize) {
        this(activity, binder, binder, pullView, pageSize);
        // Registers the binder as click listener after the main constructor, which leaves that
        // field null.
        setOnItemClickListener(binder);
    }

    private int headerCount() {
        // Only a ListView has header rows here; for a GridView, positions already match item
        // indexes.
        return (listView instanceof ListView) ? ((ListView) listView).getHeaderViewsCount() : 0;
    }

    private void onCellClicked(int index) {
        // Rejects header, footer and stale positions, for example a tap that arrives after the
        // items were cleared.
        if (clickListener != null && index >= 0 && index < requester.dataSource.getCount()) {
            clickListener.onClickItem(index, requester.dataSource.getItem(index));
        }
    }

    /**
     * Loads the first page unless one is loaded or loading.
     */
    public void start() {
        if (requester.isEmpty()) {
            requester.load();
        }
    }

    /**
     * init, initialize and setup are aliases of start.
     */
    public void init() {
        start();
    }

    public void initialize() {
        start();
    }

    public void setup() {
        start();
    }

    /**
     * Drops the items and loads the first page again.
     */
    public void refresh() {
        // The adapter is notified at once, so rows of the dropped items vanish before the new
        // first page arrives.
        requester.refresh();
        adapter.notifyDataSetChanged();
    }

    /**
     * reload and reloadAll are aliases of refresh.
     */
    public void reload() {
        refresh();
    }

    public void reloadAll() {
        refresh();
    }

    /**
     * Drops the items and stops delivering replies that are still on their way.
     */
    public void release() {
        requester.reset();
        // reset issues no new request, so no reply will reach onLoadData to stop the indicator; it
        // is stopped here.
        pullView.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }

    public void clear() {
        // Unlike release, leaves the pull indicator as it is.
        requester.reset();
        adapter.notifyDataSetChanged();
    }

    /**
     * While inactive no page is loaded on scroll; becoming active loads the first page if empty.
     */
    public void setActive(boolean active) {
        // Deactivating blocks only pull-up paging; pull-down refresh and explicit start or refresh
        // still load.
        this.active = active;
        if (active) {
            start();
        }
    }

    /**
     * Shows exactly these items; no further pages are requested.
     */
    public void setData(List<T> items) {
        requester.reset();
        if (items != null) {
            // A null list leaves the loader empty.
            requester.dataSource.getItems().addAll(items);
        }
        // Pull-up is turned off because these items did not come from paging. Pull-down stays as
        // it was, and a pull-down would replace these items with the requester's first page.
        setPullUpEnabled(false);
        adapter.notifyDataSetChanged();
        // Acts as if the last page had arrived, so a configured empty view is attached and shows
        // when no items were given.
        refreshAdapter(false);
    }

    public List<T> getData() {
        return requester.dataSource.getItems();
    }

    public List<T> getItems() {
        return getData();
    }

    public int getCount() {
        return requester.dataSource.getCount();
    }

    public boolean isLastPage() {
        return !requester.hasMore();
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setPullUpEnabled(boolean enabled) {
        this.pullUpEnabled = enabled;
        updateMode();
    }

    public void setPullDownEnabled(boolean enabled) {
        this.pullDownEnabled = enabled;
        updateMode();
    }

    private void updateMode() {
        PullToRefreshBase.Mode mode;
        // Maps the flags onto the library's modes, where pull-down means pulling from the start
        // and pull-up means pulling from the end. For example, after setData with pull-down still
        // on, the mode becomes PULL_FROM_START.
        if (pullUpEnabled && pullDownEnabled) {
            mode = PullToRefreshBase.Mode.BOTH;
        } else if (pullDownEnabled) {
            mode = PullToRefreshBase.Mode.PULL_FROM_START;
        } else if (pullUpEnabled) {
            mode = PullToRefreshBase.Mode.PULL_FROM_END;
        } else {
            mode = PullToRefreshBase.Mode.DISABLED;
        }
        pullView.setMode(mode);
    }

    public boolean isPullDownEnabled() {
        return pullDownEnabled;
    }

    public void setPullEnabled(boolean enabled) {
        setPullUpEnabled(enabled);
        setPullDownEnabled(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        setPullEnabled(enabled);
    }

    /**
     * setSelectionStore and setClickListener are aliases of this setter.
     */
    public void setOnItemClickListener(CourseSelectionStore<T> listener) {
        this.clickListener = listener;
    }

    public void setSelectionStore(CourseSelectionStore<T> listener) {
        setOnItemClickListener(listener);
    }

    public void setClickListener(CourseSelectionStore<T> listener) {
        setOnItemClickListener(listener);
    }

    /**
     * Stores the texts. If the empty view already exists it is refilled now; otherwise
     * fillEmptyView runs when ensureEmptyView first creates it.
     */
    public void setEmptyView(int iconRes, String title, String detail, String... extra) {
        this.emptyIcon = iconRes;
        this.emptyTitle = title;
        this.emptyDetail = detail;
        if (emptyView != null) {
            fillEmptyView();
        }
    }

    public void setEmptyView(int iconRes, int titleRes, int detailRes, int... extra) {
        // Resolves the string ids through the activity before storing them.
        setEmptyView(iconRes, activity.getString(titleRes), activity.getString(detailRes));
    }

    public void setEmptyHint(int iconRes, String title, String detail) {
        setEmptyView(iconRes, title, detail);
    }

    /**
     * As setEmptyView, with the text colour and the text size (a dimen id) of the title.
     */
    public void setNoDataView(int iconRes, String title, String detail, int textColor, int textSizeRes, String... extra) {
        setEmptyView(iconRes, title, detail);
        // Creates the empty view right away so the colour and size can be applied to it.
        ensureEmptyView();
        emptyView.setTextColor(textColor);
        // The dimension is read in pixels and applied as COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        emptyView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(textSizeRes));
    }

    /**
     * Adds a clickable footer row (ListView only); the listener gets the index -1 and null.
     */
    public void setFooterCell(CellVisibilityAware cell, final CourseSelectionStore<T> listener) {
        if (!(listView instanceof ListView)) {
            return;
        }
        ListView list = (ListView) listView;
        // The cell builds its view with the ListView as parent, keeps itself in the tag, and is
        // bound once with position 0 and null data; it is never rebound.
        View footer = cell.onCreateView(LayoutInflater.from(activity), list);
        footer.setTag(cell);
        cell.bindData(0, null, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickItem(-1, null);
                }
            }
        });
        // Added as not selectable, so the ListView's item click does not fire for it and only the
        // view's own click listener runs.
        list.addFooterView(footer, null, false);
    }

    /**
     * Adds a header row (ListView only) bound once with data.
     */
    public <H> void addHeader(HeaderCellProvider<H> provider, Object data) {
        if (!(listView instanceof ListView)) {
            return;
        }
        ListView list = (ListView) listView;
        View header = provider.createView(LayoutInflater.from(activity), list);
        Object tag = header.getTag();
        // Uses the tag only if it has the expected holder class; otherwise bind receives null.
        H holder = provider.getHolderClass().isInstance(tag) ? provider.getHolderClass().cast(tag) : null;
        provider.bind(0, data, holder, true);
        // Rows added here are counted by headerCount, which shifts item click positions.
        list.addHeaderView(header, null, false);
    }

    private void ensureEmptyView() {
        if (emptyView == null) {
            emptyView = new TextView(activity);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setVisibility(View.GONE);
            // Added to the list's parent at full size, so it overlaps the list rather than
            // replacing it.
            if (listView.getParent() instanceof ViewGroup) {
                ((ViewGroup) listView.getParent()).addView(emptyView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Filled at once with whatever texts have been stored so far.
            fillEmptyView();
        }
    }

    private void fillEmptyView() {
        StringBuilder text = new StringBuilder();
        if (emptyTitle != null) {
            text.append(emptyTitle);
        }
        // The detail goes on a second line only when it is non-empty; for example, title "No
        // books" with detail "" gives just "No books".
        if (emptyDetail != null && !emptyDetail.isEmpty()) {
            text.append('\n').append(emptyDetail);
        }
        emptyView.setText(text);
        // Places the icon above the text; an id of 0 means no drawable.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, emptyIcon, 0, 0);
    }

    @Override
    public void onLoadData(boolean received) {
        // Every finished load, with or without new items, stops the pull indicator and redraws the
        // rows.
        pullView.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }

    /**
     * After the last page the empty view is attached, so it shows when no item arrived.
     */
    @Override
    public void refreshAdapter(boolean hasMore) {
        // Only when a title or icon is configured; otherwise the list just stays blank.
        if (!hasMore && (emptyTitle != null || emptyIcon != 0)) {
            ensureEmptyView();
            // AdapterView then toggles between the list and this view according to whether the
            // adapter has rows, so the view appears only for an empty list.
            listView.setEmptyView(emptyView);
        }
    }

    /**
     * Rows are the loaded items; each row view comes from the cell provider and is reused.
     */
    protected class CellAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return requester.dataSource.getCount();
        }

        @Override
        public Object getItem(int position) {
            return requester.dataSource.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled view is reused unless its tag holds an object of another cell class; an
            // untagged view is reused as it is.
            if (view == null || (view.getTag() != null && !cellProvider.getCellClass().isInstance(view.getTag()))) {
                view = cellProvider.createCellView(parent);
            }
            cellProvider.bindCellView(position, view, requester.dataSource.getItem(position));
            // Every bound row is reported visible, and nothing here ever reports false.
            cellProvider.setCellVisible(view, true);
            return view;
        }
    }
}
