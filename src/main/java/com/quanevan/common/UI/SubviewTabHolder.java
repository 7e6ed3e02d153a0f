/*
 * Keeps tabs and subviews in two parallel lists sharing one index, plus the index shown now.
 * show() hides and unselects the current pair, attaches the new subview on its first showing,
 * shows and selects it, tells it through onPageSelected, and reports to the listener.
 */
package com.quanevan.common.UI;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of subviews in one container: clicking a tab view (or show(index)) shows its subview and
 * hides the others. A subview is attached when first shown. release() destroys all of them.
 */
public class SubviewTabHolder {

    public interface OnShowListener {
        void onShow(int index, BaseSubview view, String tag);
    }

    private final ViewGroup container;
    private final List<View> tabs = new ArrayList<>();
    private final List<BaseSubview> subviews = new ArrayList<>();
    private int current = -1;
    private OnShowListener onShowListener;

    public SubviewTabHolder(ViewGroup container) {
        this.container = container;
    }

    public void addTab(View tab, BaseSubview subview) {
        // Each click listener captures the index the tab got here; after release() clears the
        // lists those indexes are out of range and show() ignores them.
        final int index = subviews.size();
        tabs.add(tab);
        subviews.add(subview);
        if (tab != null) {
            tab.setOnClickListener(v -> show(index));
        }
    }

    public void setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
    }

    public void show(int index) {
        // Showing the current index again does nothing and does not call the listener.
        if (index < 0 || index >= subviews.size() || index == current) {
            return;
        }
        if (current >= 0) {
            subviews.get(current).setShown(false);
            subviews.get(current).onPageSelected(false);
            tabs.get(current).setSelected(false);
        }
        current = index;
        BaseSubview subview = subviews.get(index);
        if (!subview.isAttached()) {
            subview.attachTo(container);
        }
        subview.setShown(true);
        subview.onPageSelected(true);
        View tab = tabs.get(index);
        if (tab != null) {
            tab.setSelected(true);
        }
        if (onShowListener != null) {
            // The tag passed on is the tab's text for a TextView tab, otherwise null.
            String tag = tab instanceof TextView ? ((TextView) tab).getText().toString() : null;
            onShowListener.onShow(index, subview, tag);
        }
    }

    public int getCurrentIndex() {
        return current;
    }

    public void release() {
        for (BaseSubview subview : subviews) {
            subview.destroy();
        }
        subviews.clear();
        tabs.clear();
        current = -1;
    }
}
