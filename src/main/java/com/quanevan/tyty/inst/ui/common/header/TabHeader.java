/*
 * Extends the plain header by inserting a TabMenuTop into the bar once the parent has built it,
 * and hides or shows the title according to tab mode. tabMode may be set before placement and is
 * applied in onCreateView; the tab menu itself exists only after placement.
 */
package com.quanevan.tyty.inst.ui.common.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanevan.tyty.inst.customView.TabMenuTop;

/**
 * Header whose title area is a row of tabs. Tabs come from the titles given, or are added to
 * getTabMenu() once the header is placed (the Builder form).
 */
public class TabHeader extends PageHeader {

    private final String[] titles;
    private TabMenuTop tabMenu;
    private boolean tabMode = true;

    public TabHeader(String[] titles) {
        // An empty, not null, title, so the parent shows no text while the title is visible.
        super("");
        this.titles = titles;
    }

    @Override
    protected View onCreateView(Activity activity, ViewGroup parent) {
        View view = super.onCreateView(activity, parent);
        tabMenu = new TabMenuTop(activity);
        titleView.setVisibility(tabMode ? View.GONE : View.VISIBLE);
        // Index 2 places the tabs between the title and the right area, and the weight lets them
        // take the room the hidden title leaves.
        barLayout.addView(tabMenu, 2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Builder passes an empty array, so no items are set and callers fill getTabMenu
        // themselves.
        if (titles != null && titles.length > 0) {
            tabMenu.setItems(titles);
        }
        return view;
    }

    /**
     * In tab mode the tabs show in place of the title.
     */
    public void setTabMode(boolean tabMode) {
        this.tabMode = tabMode;
        if (titleView != null) {
            titleView.setVisibility(tabMode ? View.GONE : View.VISIBLE);
        }
    }

    public TabMenuTop getTabMenu() {
        return tabMenu;
    }

    /**
     * A TabHeader without preset titles.
     */
    public static class Builder extends TabHeader {
        public Builder() {
            super(new String[0]);
        }
    }
}
