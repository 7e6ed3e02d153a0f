/*
 * Connects a RecyclerView to a paging DataRequester. It picks a layout manager from a layout-type
 * code, builds a RecyclerAdapterBase over the requester's item list and reacts to the requester's
 * callbacks. With the non-deprecated constructor, bindRequester must run before setEmptyHint, the
 * click setters, refresh or reload, because those use the requester or adapter it creates. When
 * refreshAdapter is called, it shows a one-row NoDataAdapter if nothing was loaded and no more
 * pages remain, and puts the main adapter back otherwise. Drag reordering runs through
 * ItemTouchHelper, and smoothScrollToItem centres a target item.
 */
package com.quanevan.tyty.common.ui.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.manager.CenterLayoutManager;
import com.quanevan.tyty.common.model.DataRequester;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ListDataSource;

import java.util.Collections;
import java.util.List;

/**
 * 分页加载，使用RecyclerView展示数据。
 */
public class RecyclerViewBinder<T, V extends RecyclerView.ViewHolder> implements ListDataSource, ItemProvider<T>, RefreshListener {
    private static final String TAG = RecyclerViewBinder.class.getSimpleName();

    private DataRequester<T> dataRequester;
    private RecyclerAdapterBase<T, V> adapter;
    private ListItemProvider<T, V> viewHolderBinder;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;

    /**
     * Holds one of the four codes below and selects both the layout manager and the allowed drag
     * directions; any other code falls to the default branch.
     */
    private int layoutType;
    private static final int GRID_VER = 1;
    private static final int GRID_HOR = 2;
    private static final int LIST_HOR = 3;
    private static final int LIST_VER = 4;

    private int pageSize;
    private String emptyHint;
    private int screenWidth;
    /**
     * pendingScrollPosition and pendingScroll keep a scroll target across an off-screen smooth
     * scroll until the list comes to rest.
     */
    private int pendingScrollPosition;
    private boolean pendingScroll;
    /**
     * A position stored with any value other than -1 is treated as fixed and cannot be dragged.
     */
    private SparseIntArray fixedPositions;//记录不可以拖动的位置

    @Deprecated//请使用new RecyclerViewBinder()来替代这个构造方法
    public RecyclerViewBinder(Context context, RecyclerView recyclerView, int layoutType, DataRequester2<T> dataRequester2, ListItemProvider<T, V> viewHolderBinder, int pageSize) {
        this.recyclerView = recyclerView;
        this.viewHolderBinder = viewHolderBinder;
        screenWidth = computeScreenWidth();

        dataRequester = new DataRequester<T>(context, pageSize, this, dataRequester2);
        this.layoutType = layoutType;
        switch (layoutType) {
            case -1:
                break;

            case GRID_VER:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false));
                break;

            case GRID_HOR:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));
                break;

            case LIST_HOR:
                recyclerView.setLayoutManager(new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                break;
            default:
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        //是否需要分割线
        if (layoutType != GRID_VER) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(decoration);
        }

        adapter = new RecyclerAdapterBase<>(dataRequester.dataSource.getItems(), this.viewHolderBinder);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets only the layout manager and the optional decoration, and lineCount is the span count
     * for both grid types. LIST_HOR and LIST_VER use CenterLayoutManager; any other code uses a
     * plain vertical LinearLayoutManager.
     */
    public RecyclerViewBinder(Context context, RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration, int layoutType, int lineCount) {
        this.recyclerView = recyclerView;
        this.layoutType = layoutType;
        screenWidth = computeScreenWidth();

        switch (layoutType) {
            case GRID_HOR:
                recyclerView.setLayoutManager(new GridLayoutManager(context, lineCount, LinearLayoutManager.VERTICAL, false));
                break;

            case GRID_VER:
                recyclerView.setLayoutManager(new GridLayoutManager(context, lineCount, LinearLayoutManager.HORIZONTAL, false));
                break;

            case LIST_HOR:
                recyclerView.setLayoutManager(new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                break;

            case LIST_VER:
                recyclerView.setLayoutManager(new CenterLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                break;

            default:
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                break;
        }

        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Replaces any earlier requester and adapter, so listeners or sound settings given to a
     * previous adapter no longer apply. Returns this for chaining.
     */
    public RecyclerViewBinder bindRequester(DataRequester2<T> dataRequester2, ListItemProvider<T, V> viewHolderBinder, int pageSize) {
        this.pageSize = pageSize;
        dataRequester = new DataRequester<T>(recyclerView.getContext(), this.pageSize, this, dataRequester2);
        this.viewHolderBinder = viewHolderBinder;
        adapter = new RecyclerAdapterBase<>(dataRequester.dataSource.getItems(), this.viewHolderBinder);
        recyclerView.setAdapter(adapter);

        return this;
    }

    /**
     * Throws if no requester exists yet; otherwise registers this binder as the requester's data
     * listener, and the hint is read each time the no-data row is bound.
     */
    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
        if (dataRequester == null) {
            throw new NullPointerException("请在mRequester实例化之后调用");
        } else {
            dataRequester.setDataListener(this);
        }
    }

    public void setOnItemClickListener(RecyclerAdapterBase.OnItemClickListener<T, V> itemClickListener) {
        this.adapter.setOnItemClickListener(itemClickListener);
    }

    public void setOnItemLongClickListener(RecyclerAdapterBase.OnItemLongClickListener itemLongClickListener) {
        this.adapter.setOnItemLongClickListener(itemLongClickListener);
    }

    /**
     * Loads through the requester without resetting it, unlike reload.
     */
    public void refresh() {
        dataRequester.load();
    }

    /**
     * Works only after enableItemDrag has created the helper.
     */
    public void startDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    public void enableItemDrag(ItemDragCallback<V> callback) {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // A fixed holder reports neither drag nor swipe flags, so it cannot be picked up.
                if (fixedPositions != null && fixedPositions.get(viewHolder.getAdapterPosition(), -1) != -1) {
                    return makeMovementFlags(0, 0);
                }
                final int dragFlags;
                switch (layoutType) {
                    case GRID_HOR:
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
                        break;
                    case GRID_VER:
                        dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        break;
                    default:
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        break;
                }
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // A move is refused only when both source and target are fixed, so a free item can
                // still be dropped onto a fixed slot and shift it.
                if (fixedPositions != null && fixedPositions.get(source.getAdapterPosition(), -1) != -1 && fixedPositions.get(target.getAdapterPosition(), -1) != -1) {
                    return false;
                }
                final int fromPosition = source.getAdapterPosition();
                final int toPosition = target.getAdapterPosition();
                // The data is moved before notifyItemMoved, so rebinding reads the items in
                // their new order.
                List<T> items = dataRequester.dataSource.getItems();
                // Removes the item, then inserts it at the target: moving [A, B, C, D] from 0 to 2
                // gives [B, C, A, D].
                items.add(toPosition, items.remove(fromPosition));
                callback.onItemMove((V) source, (V) target);
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return callback.isLongPressDragEnabled2();
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });

        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void setPlaySoundEnabled(boolean playSoundEnabled) {
        if (adapter != null) {
            adapter.setPlaySound(playSoundEnabled);
        }
    }

    @Override
    public void onLoadData(boolean received) {
        // A load that received no data does not notify the adapter from here.
        if (received) {
            notifyDataChanged();
        }
    }

    /**
     * Resets the requester before loading, unlike refresh.
     */
    public void reload() {
        dataRequester.reset();
        dataRequester.load();
    }

    public void setLoadEnabled(boolean enabled) {
        if (dataRequester != null) {
            dataRequester.setLoadEnabled(enabled);
        }
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter with exactly one row that inflates the no-data layout and shows emptyHint in its
     * text view.
     */
    public class NoDataAdapter extends RecyclerView.Adapter<RecyclerViewBinder<T, V>.NoDataAdapter.NoDataViewHolder> {
        private Context context;

        public NoDataAdapter(Context context) {
            this.context = context;
        }

        public class NoDataViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView imageView;

            public NoDataViewHolder(View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.tv_no_content);
                imageView = itemView.findViewById(R.id.img_no_content);
            }
        }

        public RecyclerViewBinder<T, V>.NoDataAdapter.NoDataViewHolder createNoDataHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.recycleview_no_data_text, parent, false);
            return new NoDataViewHolder(root);
        }

        public void bindNoDataHolder(RecyclerViewBinder<T, V>.NoDataAdapter.NoDataViewHolder holder, int position) {
            holder.textView.setText(emptyHint);
        }

        @NonNull
        @Override
        public NoDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createNoDataHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull NoDataViewHolder holder, int position) {
            bindNoDataHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    @Override
    public int getCount() {
        // The count, item and list accessors all read the requester's data source.
        return dataRequester.dataSource.getCount();
    }

    @Override
    public T getItem(int index) {
        return dataRequester.dataSource.getItem(index);
    }

    public List<T> getItems() {
        return dataRequester.dataSource.getItems();
    }

    /**
     * 滚动至指定项，滚动效果
     *
     * @param position 下标
     */
    public void smoothScrollToItem(int position) {
        // Every call registers a listener. When an off-screen target was requested and scrolling
        // stops, the listener calls this method again with the saved position, which is then
        // visible and gets centred, and the listener removes itself.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    smoothScrollToItem(pendingScrollPosition);
                    RecyclerViewBinder.this.recyclerView.removeOnScrollListener(this);
                }
            }
        });

        // The layout positions of the first and last attached children mark the visible range.
        int firstVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // A target outside the visible range is first brought on screen by smoothScrollToPosition;
        // the centring then happens in the idle callback above.
        if (position < firstVisiblePosition) {
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        } else if (position <= lastVisiblePosition) {
            int movePosition = position - firstVisiblePosition;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                View movedChild = recyclerView.getChildAt(movePosition);
                if (movedChild != null) {
                    // Horizontal shift that moves the child's centre to the screen centre: on a
                    // 1080 px screen, a child at left 700 and 200 px wide gives 700 - 540 + 100 =
                    // 260 px.
                    int offset = movedChild.getLeft() - screenWidth / 2 + movedChild.getWidth() / 2;
                    recyclerView.smoothScrollBy(offset, 0);
                }
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        }
    }

    /**
     * 滚动至指定项
     *
     * @param position             下标
     * @param isSmoothScrollToItem 是否使用平滑滚动
     */
    public void scrollToItem(int position, boolean isSmoothScrollToItem) {
        // Negative positions are ignored, and no upper bound is checked here.
        if (position < 0) {
            return;
        }
        if (isSmoothScrollToItem) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Display width in pixels, used as the centring reference in smoothScrollToItem.
     */
    private int computeScreenWidth() {
        WindowManager wm = (WindowManager) recyclerView.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    public void refreshAdapter(boolean hasMore) {
        // An empty requester with no more pages gets the one-row no-data adapter in place of the
        // main one.
        if (dataRequester.isEmpty() && !hasMore) {
            recyclerView.setAdapter(new NoDataAdapter(dataRequester.getContext()));
        } else {
            if (recyclerView.getAdapter() != adapter) {
                //防止多次设置Adapter
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * isLongPressDragEnabled2 decides whether a long press starts a drag; onItemMove runs after
     * the data move and before the adapter is notified.
     */
    public interface ItemDragCallback<V extends RecyclerView.ViewHolder> {
        boolean isLongPressDragEnabled2();

        void onItemMove(V source, V target);
    }


}
