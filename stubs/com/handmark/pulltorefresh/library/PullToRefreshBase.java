// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): a layout around a refreshable
// view. Pulling it down past its top refreshes from the start (androidx SwipeRefreshLayout gesture and
// spinner); scrolling it to its end refreshes from the end. The screen ends each with onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PullToRefreshBase<T extends android.view.View> extends SwipeRefreshLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean fromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean fromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends android.view.View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends android.view.View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshingFromEnd;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkEnd;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        // The wrapped view sits in a frame of its own, so views added beside it (an empty view) show too.
        android.widget.FrameLayout wrapper = new android.widget.FrameLayout(context);
        wrapper.addView(refreshableView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(wrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setOnRefreshListener(() -> notifyRefresh(true));
    }

    @Override
    public boolean canChildScrollUp() {
        return refreshableView.canScrollVertically(-1);
    }

    /** Makes the view this layout wraps. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        setEnabled(mode.fromStart());
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
    }

    /** Ends the running refresh, from either end. */
    public void onRefreshComplete() {
        refreshingFromEnd = false;
        setRefreshing(false);
    }

    private void notifyRefresh(boolean fromStart) {
        if (listener != null) {
            listener.onRefresh(this);
        } else if (listener2 != null && fromStart) {
            listener2.onPullDownToRefresh(this);
        } else if (listener2 != null) {
            listener2.onPullUpToRefresh(this);
        } else {
            onRefreshComplete();
        }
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

    /** Refreshes from the end once the view has been scrolled to its end. */
    private void checkEnd() {
        // A refresh from the end starts as soon as a scroll leaves the view at its end, with no
        // pull past it; the library waits for a pull up beyond the end, and here a list too short
        // to scroll never refreshes from the end.
        if (mode.fromEnd() && !refreshingFromEnd && !isRefreshing()
                && !refreshableView.canScrollVertically(1) && refreshableView.canScrollVertically(-1)) {
            refreshingFromEnd = true;
            notifyRefresh(false);
        }
    }
}
