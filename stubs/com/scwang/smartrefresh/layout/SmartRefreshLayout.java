// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, obfuscated build): a layout around one
// scrolling child. Pulling the child down past its top refreshes (androidx SwipeRefreshLayout gesture
// and spinner); scrolling it to its end loads more. Listeners are told, and the screen ends each with
// c() / i(success).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private d refreshListener;
    private b_2 loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                setRefreshing(false);
            }
        });
    }

    /** Sets the refresh listener. */
    public SmartRefreshLayout a(d listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        return a((d) layout -> listener.onRefresh(this));
    }

    /** Sets the load-more listener and turns load-more on. */
    public SmartRefreshLayout a(b_2 listener) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        return this;
    }

    @Override
    public SmartRefreshLayout c() {
        setRefreshing(false);
        return this;
    }

    @Override
    public SmartRefreshLayout i(boolean success) {
        // The success flag is ignored and load-more just ends, with no footer showing the outcome
        // as the library's layout does.
        loadingMore = false;
        return this;
    }

    @Override
    public SmartRefreshLayout c(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout b(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** Starts load-more once the child has been scrolled to its end. */
    private void checkLoadMore() {
        View content = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        if (!loadMoreEnabled || loadingMore || isRefreshing() || loadMoreListener == null || content == null) {
            return;
        }
        if (!content.canScrollVertically(1) && content.canScrollVertically(-1)) {
            loadingMore = true;
            loadMoreListener.a((RefreshLayout) this);
        }
    }
}
