/*
 * Keeps a list of tab items, each a title view, an optional cursor view, background ids, a subview
 * and an optional click listener, plus the one selected item. Every add path fills an Item and
 * goes through add(), which wires the title click to select() and selects the first item. select()
 * hides the previous subview, attaches the new one into the shared container on its first
 * selection, shows it and tells the listener. resume, pause, stop and destroy pass on to the
 * subviews.
 */
package com.quanevan.common.UI;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs that switch subviews in one container. Each item has a title view (clicked to select it),
 * an optional cursor view, and the subview shown while it is selected. The selected title gets
 * its selected background and the cursor its cursor background; the others have none. A subview is
 * attached the first time it is selected and only hidden afterwards. The first item added is
 * selected.
 */
public class SubviewHelper {

    private final ViewGroup container;
    private final List<Item> items = new ArrayList<>();
    /**
     * Null until the first item is added and again after destroy(); add() uses that to select the
     * first item.
     */
    private Item selected;

    private static class Item {
        View titleView;
        View cursorView;
        int selectBgResId;
        int cursorBgResId;
        BaseSubview subview;
        View.OnClickListener listener;
        /**
         * Null except for items from addItemWithMargins; holds left, top, right, bottom in that
         * order.
         */
        int[] margins;
    }

    public SubviewHelper(ViewGroup container) {
        this.container = container;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        container.setPadding(left, top, right, bottom);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /** Told the shown subview each time an item is selected (also when it was selected already). */
    public interface OnSubviewSelectedListener {
        void onSubviewSelected(String event, BaseSubview subview);
    }

    private OnSubviewSelectedListener selectedListener;

    public void setOnSubviewSelectedListener(OnSubviewSelectedListener listener) {
        selectedListener = listener;
    }

    /** Margins of the container the subviews are shown in. */
    public void setMargins(int left, int top, int right, int bottom) {
        // Only changes anything when the container's layout params support margins; otherwise the
        // call has no effect.
        if (container.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            ((android.view.ViewGroup.MarginLayoutParams) container.getLayoutParams()).setMargins(left, top, right, bottom);
            container.requestLayout();
        }
    }

    public void addItem(View titleView, View cursorView, int selectBgResId, int cursorBgResId, BaseSubview subview, View.OnClickListener listener) {
        Item item = new Item();
        item.titleView = titleView;
        item.cursorView = cursorView;
        item.selectBgResId = selectBgResId;
        item.cursorBgResId = cursorBgResId;
        item.subview = subview;
        item.listener = listener;
        add(item, false);
    }

    /**
     * As addItem; the subtitle is shown as a second line of a text title.
     */
    public void addItemWithSubtitle(View titleView, View cursorView, int selectBgResId, int cursorBgResId, BaseSubview subview, String subtitle, View.OnClickListener listener) {
        if (titleView instanceof TextView && subtitle != null && !subtitle.isEmpty()) {
            TextView tv = (TextView) titleView;
            // The subtitle goes after the current text on a new line: a title "Math" with subtitle
            // "Unit 2" becomes "Math\nUnit 2"; a null or empty subtitle or a non-text title leaves
            // the title as it is.
            tv.setText(tv.getText() + "\n" + subtitle);
        }
        addItem(titleView, cursorView, selectBgResId, cursorBgResId, subview, listener);
    }

    /**
     * As addItem without backgrounds; the subview's view gets the given margins in the container.
     */
    public void addItemWithMargins(View titleView, View cursorView, int leftMargin, int topMargin, int rightMargin, int bottomMargin, BaseSubview subview, View.OnClickListener listener) {
        Item item = new Item();
        item.titleView = titleView;
        item.cursorView = cursorView;
        item.subview = subview;
        item.listener = listener;
        item.margins = new int[]{leftMargin, topMargin, rightMargin, bottomMargin};
        add(item, false);
    }

    public void addLegacyItem(View titleView, int selectBgResId, int cursorBgResId, BaseSubview subview) {
        // No cursor view and no click listener of its own.
        addItem(titleView, null, selectBgResId, cursorBgResId, subview, null);
    }

    public void appendView(View titleView, BaseSubview subview) {
        // Zero background ids mean showState never touches the title's background.
        addItem(titleView, null, 0, 0, subview, null);
    }

    /**
     * Adds an item without backgrounds; select makes it the selected one at once.
     */
    public void addView(View titleView, BaseSubview subview, boolean select) {
        Item item = new Item();
        item.titleView = titleView;
        item.subview = subview;
        add(item, select);
    }

    private void add(final Item item, boolean select) {
        items.add(item);
        if (item.titleView != null) {
            // Selection comes before the item's listener, so that listener already sees the new
            // selection.
            item.titleView.setOnClickListener(v -> {
                select(item);
                if (item.listener != null) {
                    item.listener.onClick(v);
                }
            });
        }
        // An item added while another is selected starts in the unselected state, its subview not
        // yet attached.
        if (select || selected == null) {
            select(item);
        } else {
            showState(item, false);
        }
    }

    /**
     * Selects the item at index (ignored when out of range).
     */
    public void setOffset(int index) {
        // Out-of-range indexes are ignored; the listener is told also when the index is already
        // selected.
        if (index >= 0 && index < items.size()) {
            select(items.get(index));
        }
    }

    public int getSelectedIndex() {
        // -1 when no item is selected.
        return items.indexOf(selected);
    }

    /**
     * Index of the item whose title text, or the tag of its title view, equals title, or -1.
     */
    public int findTitleIndex(String title) {
        for (int i = 0; i < items.size(); i++) {
            View v = items.get(i).titleView;
            // && binds tighter than ||, so an item matches when its TextView text equals title or
            // when its tag is a String equal to title; for "Math" either a title reading "Math" or
            // one tagged "Math" matches, and the first in list order wins.
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(title)
                    || v != null && title != null && title.equals(v.getTag())) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfTitle(String title) { return findTitleIndex(title); }

    /**
     * Makes sure an item is shown: the first one when none was selected yet.
     */
    public void start() {
        if (selected == null && !items.isEmpty()) {
            select(items.get(0));
        }
    }

    private void select(Item item) {
        // Selecting the current item again changes nothing on screen but still notifies the
        // listener.
        if (item == selected) {
            notifySelected(item);
            return;
        }
        Item previous = selected;
        selected = item;
        if (previous != null) {
            showState(previous, false);
            // Only attached subviews are hidden; one never shown has no view in the container.
            if (previous.subview != null && previous.subview.isAttached()) {
                previous.subview.setShown(false);
            }
        }
        showState(item, true);
        BaseSubview subview = item.subview;
        if (subview != null) {
            if (!subview.isAttached()) {
                // Attaching happens once; later selections only show the view again, so its state
                // survives tab switches.
                subview.attachTo(container);
                if (item.margins != null) {
                    // Margins are set after attachTo because the view gets its layout params from
                    // the container when it is added; params that are not MarginLayoutParams are
                    // left alone.
                    ViewGroup.LayoutParams lp = subview.getContentView().getLayoutParams();
                    if (lp instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) lp).setMargins(item.margins[0], item.margins[1], item.margins[2], item.margins[3]);
                        subview.getContentView().setLayoutParams(lp);
                    }
                }
            }
            subview.setShown(true);
        }
        notifySelected(item);
    }

    private void notifySelected(Item item) {
        if (selectedListener != null) {
            selectedListener.onSubviewSelected("selected", item.subview);
        }
    }

    private void showState(Item item, boolean isSelected) {
        if (item.titleView != null) {
            item.titleView.setSelected(isSelected);
            // With a zero id the background is left untouched; otherwise it is set when selected
            // and removed when not.
            if (item.selectBgResId != 0) {
                if (isSelected) {
                    item.titleView.setBackgroundResource(item.selectBgResId);
                } else {
                    item.titleView.setBackground(null);
                }
            }
        }
        if (item.cursorView != null) {
            // INVISIBLE rather than GONE keeps the cursor's space, so the titles' layout does not
            // shift.
            item.cursorView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // The cursor background is set on selection only and never cleared, since the
            // unselected cursor is invisible anyway.
            if (item.cursorBgResId != 0 && isSelected) {
                item.cursorView.setBackgroundResource(item.cursorBgResId);
            }
        }
    }

    public void resume() {
        for (Item item : items) {
            if (item.subview != null && item.subview.isAttached()) {
                item.subview.resume();
            }
        }
    }

    public void pause() {
        for (Item item : items) {
            if (item.subview != null && item.subview.isAttached()) {
                item.subview.pause();
            }
        }
    }

    public void stop() {
        for (Item item : items) {
            if (item.subview != null && item.subview.isAttached()) {
                item.subview.stop();
            }
        }
    }

    public void destroy() {
        for (Item item : items) {
            // Every subview is destroyed, attached or not; afterwards the list is empty and the
            // next added item is selected again.
            if (item.subview != null) {
                item.subview.destroy();
            }
        }
        items.clear();
        selected = null;
    }
}
