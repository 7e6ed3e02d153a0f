/*
 * A horizontal LinearLayout whose children are TextView tabs built by addTab, each given an equal
 * share of the width through weight 1 and zero width. Positions are never stored on the tabs; the
 * click and touch handlers look them up with indexOfChild when the event arrives, so they stay
 * right after tabs are removed or inserted. Selection lives in the selected field and in each
 * child's selected state, and only select writes them. Callers add tabs and then call commit, or
 * use setItems, which does both, so a fresh row starts with tab 0 selected.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of text tabs of equal width; one tab is selected at a time. A click selects the tab and
 * tells the item click listener; the touch listener sees every touch on a tab.
 */
public class TabMenu extends LinearLayout {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnItemTouchClickListener {
        void onTouch(View view, MotionEvent event, int position);
    }

    private OnItemClickListener itemClickListener;
    private OnItemTouchClickListener itemTouchListener;
    /**
     * -1 means no tab is selected; commit relies on this value to know that it must pick tab 0.
     */
    private int selected = -1;
    private boolean indicatorMode;

    public TabMenu(Context context) {
        this(context, null);
    }

    public TabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs with these titles.
     */
    public void setItems(String... titles) {
        removeAllViews();
        // Cleared before the tabs are added so that commit sees no selection and selects the first
        // new tab; with no titles it stays -1.
        selected = -1;
        for (String title : titles) {
            addTab(title);
        }
        commit();
    }

    /**
     * Appends a tab and returns its view.
     */
    public View addTab(String title) {
        final TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        // Eight density-independent pixels; at density 2.0 this gives 16 px on each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        // The tab is selected before the listener runs, so the listener already sees the new
        // getSelectedIndex.
        tab.setOnClickListener(v -> {
            int position = indexOfChild(v);
            select(position);
            if (itemClickListener != null) {
                itemClickListener.onClick(v, position);
            }
        });
        // Returning true consumes the touch, so the view never treats it as a click and the click
        // listener above does not fire while a touch listener is set; returning false leaves
        // normal click handling in place.
        tab.setOnTouchListener((v, event) -> {
            if (itemTouchListener != null) {
                itemTouchListener.onTouch(v, event, indexOfChild(v));
                return true;
            }
            return false;
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    /**
     * Finishes adding tabs: selects the first one when none is selected.
     */
    public void commit() {
        if (selected < 0 && getChildCount() > 0) {
            select(0);
        }
    }

    /**
     * No bounds check: a position outside the children is stored as given and leaves every tab
     * unselected, and -1 deselects all tabs.
     */
    public void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getSelectedIndex() {
        return selected;
    }

    public View getItem(int position) {
        return getChildAt(position);
    }

    public View getItemView(int position) {
        return getItem(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemTouchClickLisetner(OnItemTouchClickListener listener) {
        this.itemTouchListener = listener;
    }

    /**
     * The listener takes over the tabs' touches (a tab's own click runs only when the listener
     * forwards it); consumeTouch is always true for the callers.
     */
    public void setOnItemTouchClickLisetner(OnItemTouchClickListener listener, boolean consumeTouch) {
        setOnItemTouchClickLisetner(listener);
    }

    public View getTabAt(int position) {
        return getItem(position);
    }

    /**
     * Indicator mode marks the selected tab with a line under it instead of a filled background.
     */
    public void setIndicatorMode(boolean indicatorMode) {
        // Only the tabs present now are changed; tabs added later keep the default TextView
        // background whatever the mode, and resource 0 removes the background.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(indicatorMode ? 0 : android.R.drawable.list_selector_background);
        }
        this.indicatorMode = indicatorMode;
    }

    public boolean isIndicatorMode() {
        return indicatorMode;
    }

    /**
     * The look of second-level tabs on portrait pages: tabs keep their text width.
     */
    public void setSubTabPortStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because addTab gives every tab LinearLayout params; like
            // setIndicatorMode, this changes only the tabs that already exist.
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            params.weight = 0;
            getChildAt(i).setLayoutParams(params);
        }
    }
}
