/*
 * Connects a RecyclerView to a paged DataRequester and a BaseQuickAdapter. The constructor picks a
 * layout manager from layoutType and adds an optional item decoration. attach must be called next,
 * before any loading or lookup method, because it creates the requester with this binder and binds
 * the adapter to the view. When data arrives, onLoadData copies the requester's item list into the
 * adapter. setNoDataShown swaps in a one-row NoDataAdapter showing emptyText when there is nothing
 * to show. Count and item lookups read straight from the requester's items.
 */
package com.quanevan.tyty.common.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.UI.EmptyViewHelper;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.manager.CenterLayoutManager;
import com.quanevan.tyty.common.model.DataRequester;
import com.quanevan.tyty.common.model.ListDataSource;
import com.quanevan.tyty.common.model.DataRequester2;

import java.util.List;

/**
 * 将RecyclerView与数据请求器绑定以简化页面数据加载
 */
public class RecyclerViewBinderNew<T> implements ListDataSource, ItemProvider<T>, RefreshListener {
    private RecyclerView recyclerView;
    /**
     * Kept as passed in; the constructor's switch maps it to a layout manager.
     */
    private int layoutType;
    /**
     * Screen width in pixels, read once during construction.
     */
    private int screenWidth;
    private DataRequester<T> requester;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Set in attach; it sizes the requester's pages and is reused by reloadKeepingCount.
     */
    private int pageSize;

    public RecyclerViewBinderNew(Context context, RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration, int layoutType, int span) {
        this.recyclerView = recyclerView;
        this.layoutType = layoutType;
        // getScreenWidth reads the context from recyclerView, so that field has to be assigned
        // first.
        this.screenWidth = getScreenWidth();
        // 1、2为网格布局，3、4为居中线性布局，其余为普通线性布局
        switch (layoutType) {
            case 3:
                this.recyclerView.setLayoutManager(new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                break;
            case 4:
                this.recyclerView.setLayoutManager(new CenterLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                break;
            case 1:
                // span is the number of rows for this horizontal grid, or the number of columns in
                // case 2; the other cases ignore it.
                this.recyclerView.setLayoutManager(new GridLayoutManager(context, span, GridLayoutManager.HORIZONTAL, false));
                break;
            case 2:
                this.recyclerView.setLayoutManager(new GridLayoutManager(context, span, GridLayoutManager.VERTICAL, false));
                break;
            default:
                // Any other value, for example 0, gets a vertical LinearLayoutManager.
                this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        if (itemDecoration != null) {
            this.recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Loading, refresh and item accessors all dereference requester, so they need this call first.
     * refreshEmptyView runs here so that an EmptyViewHelper set before attach is applied once the
     * adapter exists.
     */
    public RecyclerViewBinderNew attach(DataRequester2<T> provider, int pageSize, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        this.pageSize = pageSize;
        // A new requester is built on every attach call, so items held by an earlier one are no
        // longer used.
        this.requester = new DataRequester<>(recyclerView.getContext(), this.pageSize, this, provider);
        this.adapter = adapter;
        refreshEmptyView();
        this.adapter.bindToRecyclerView(recyclerView);
        return this;
    }


    public void reload() {
        // Unlike refresh, the requester's items are not cleared first.
        requester.refresh();
    }


    /**
     * Only received results are pushed into the adapter here. A load with received false leaves
     * the adapter's data untouched in this method.
     */
    @Override
    public void onLoadData(boolean received) {
        if (received) {
            adapter.setNewData(requester.items.getItems());
        }

    }

    public void loadPage(int page) {
        requester.loadPage(page);
    }


    public void refresh() {
        // Items are cleared before the refresh is requested.
        requester.clear();
        requester.refresh();
    }

    public void reloadKeepingCount() {
        // The count is captured before clear. Example: with 45 items loaded and pageSize 20, the
        // call becomes loadRange(45, 20).
        int total = requester.items.getCount();
        requester.clear();
        requester.loadRange(total, pageSize);
    }

    public void notifyDataChanged() {
        // Redraws rows from the adapter's current data only; nothing is requested from the
        // requester.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return requester.items.getCount();
    }

    @Override
    public T getItem(int position) {
        return requester.items.getItem(position);
    }

    public List<T> getItems() {
        return requester.items.getItems();
    }

    private int getScreenWidth() {
        // Uses the default display's metrics, obtained through the RecyclerView's context.
        WindowManager wm = (WindowManager) recyclerView.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private static final String TAG = RecyclerViewBinderNew.class.getSimpleName();

    /**
     * The one-row placeholder adapter is installed only when the requester is empty and hasMore is
     * false. Otherwise the real adapter is restored, but only if it is not already set, so an
     * already-set adapter is not set again.
     */
    @Override
    public void setNoDataShown(boolean hasMore) {
        if (requester.isEmpty() && !hasMore) {
            recyclerView.setAdapter(new NoDataAdapter(requester.getContext()));
        } else if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Both are set by applySkin; emptyText is the text the NoDataAdapter row shows.
     */
    private Drawable backgroundDrawable;
    private String emptyText;

    /**
     * Requires attach to have run. Both resources are read before the null check, which throws
     * NullPointerException; on success this binder is set as the requester's listener.
     */
    public void applySkin(int backgroundId, int contentId) {
        backgroundDrawable = solid.ren.skinlibrary.b.i.b(backgroundId);
        emptyText = solid.ren.skinlibrary.b.i.c(contentId);
        if (requester == null) {
            throw new NullPointerException("请在mRequester实例化之后调用");
        }
        requester.setListener(this);
    }

    private EmptyViewHelper emptyViewHelper;

    public void setEmptyViewHelper(EmptyViewHelper emptyViewHelper) {
        this.emptyViewHelper = emptyViewHelper;
        refreshEmptyView();
    }

    private void refreshEmptyView() {
        // Does nothing until adapter, helper and recyclerView are all set, so whichever of attach
        // and setEmptyViewHelper runs last does the work.
        if (adapter != null && emptyViewHelper != null && recyclerView != null) {
            emptyViewHelper.attachTo(recyclerView);
            adapter.setEmptyView(emptyViewHelper.getEmptyView());
        }
    }

    public void onReset() {

    }


    public void onLoadFinished(boolean bLoadMore) {

    }

    public void setAutoLoad(boolean bAutoLoad) {
        // Forwards to the requester, so attach must have run first.
        requester.setAutoLoad(bAutoLoad);
    }

    /**
     * An inner class, so it reads the enclosing binder's emptyText when a row is bound.
     * getItemCount is fixed at 1, giving exactly one placeholder row.
     */
    public class NoDataAdapter extends RecyclerView.Adapter<NoDataAdapter.NoDataViewHolder> {

        private Context context;

        public NoDataAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public NoDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull NoDataViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        public NoDataViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, since RecyclerView adds the item view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.recycleview_no_data_text, parent, false);
            return new NoDataViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        public void bindHolder(@NonNull NoDataViewHolder holder, int position) {
            // Only the text is set; imageView is looked up but left as the layout defines it.
            holder.textView.setText(emptyText);

        }


        public class NoDataViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView imageView;

            public NoDataViewHolder(@NonNull View itemView) {
                super(itemView);
                // findViewById returns null when the placeholder layout lacks an id.
                textView = (TextView) itemView.findViewById(R.id.tv_no_content);
                imageView = (ImageView) itemView.findViewById(R.id.img_no_content);

            }
        }
    }
}
