/*
 * Creates the scrolling content of a right-hand page and holds the page's search and filter
 * buttons so other code can fetch them later. The buttons are only stored: they stay null until
 * their setters run.
 */
package com.quanevan.tyty.inst.ui.common;

import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.SearchButton;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;

/**
 * Fills the content of a right-hand fragment view: a pull-to-refresh list or grid added to the
 * fragment's root, plus the search and filter buttons of the page (when the page has them).
 */
public class RightContentHelper {

    private final BaseActivity activity;
    private final View root;
    private ColorFiltButton filterButton;
    private SearchButton searchButton;

    public RightContentHelper(BaseActivity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    /**
     * Every call makes and adds a new view, so calling it twice leaves two content views in root.
     */
    public PullToRefreshAdapterViewBase createContentView(iRightBaseViewListener.eContentStyle style) {
        // Only ePullToRefreshGrid yields a grid; any other style, null included, yields a list.
        PullToRefreshAdapterViewBase view = style == iRightBaseViewListener.eContentStyle.ePullToRefreshGrid
                ? new PullToRefreshGridView(activity) : new PullToRefreshListView(activity);
        // When root is not a ViewGroup, the view is still returned but not placed, and the caller
        // must add it itself.
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public ColorFiltButton getFilterButton() {
        return filterButton;
    }

    public SearchButton getSearchButton() {
        return searchButton;
    }

    public void setFilterButton(ColorFiltButton filterButton) {
        this.filterButton = filterButton;
    }

    public void setSearchButton(SearchButton searchButton) {
        this.searchButton = searchButton;
    }
}
