/*
 * A PopupMenuBuilder collects items and options, and the private constructor turns them into
 * TextViews in a vertical LinearLayout inside a focusable PopupWindow. show places that window as
 * a dropdown under the anchor. Each enabled item's click closes the window before running its
 * listener, and highlighted items are marked selected and drawn bold. The builder caches the menu
 * it last made, so repeated builder.show calls reuse it, while create always makes a fresh one.
 */
package com.quanevan.tyty.commonqp.customview.popupmenuview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of text items under an anchor view, built with PopupMenuBuilder. Clicking an
 * enabled item closes the menu and calls its listener.
 */
public class LSPopupMenu {

    private final PopupWindow window;
    private final View anchor;
    private final int offset;
    /**
     * Views are kept in the order the items were added, so the indexes passed to show(int, ...)
     * match the order of the addItem calls.
     */
    private final List<TextView> itemViews = new ArrayList<>();

    private LSPopupMenu(Activity activity, View anchor, PopupMenuBuilder b) {
        this.anchor = anchor;
        this.offset = b.offset;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Padding of 0 or less means the 10 dp default; at density 3.0 that is 30 px.
        int vertical = b.padding > 0 ? b.padding : (int) (10 * density);
        int horizontal = (int) (16 * density);
        // Left maps to START, Center to CENTER_HORIZONTAL, and Right or any other value to END for
        // the item text.
        int gravity = b.gravity == LSSheetMenuPort.PopwindowGravity.Left ? Gravity.START
                : b.gravity == LSSheetMenuPort.PopwindowGravity.Center ? Gravity.CENTER_HORIZONTAL : Gravity.END;
        for (final Item item : b.items) {
            TextView tv = new TextView(activity);
            tv.setText(item.text);
            tv.setTextColor(item.enabled ? Color.DKGRAY : Color.LTGRAY);
            tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
            tv.setPadding(horizontal, vertical, horizontal, vertical);
            tv.setEnabled(item.enabled);
            // Matches by text, not index: every item with equal text is highlighted, and a null
            // selectedItem matches none because item text is never null.
            if (item.text.equals(b.selectedItem)) {
                select(tv);
            }
            tv.setOnClickListener(v -> {
                // Closing first lets the listener open another menu or screen without this one
                // still showing.
                dismiss();
                if (item.listener != null) {
                    item.listener.onClick(v);
                }
            });
            list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemViews.add(tv);
        }
        // width is in dp: 100 at density 2.0 gives 200 px, while 0 or less lets the popup wrap its
        // widest item.
        int width = b.width > 0 ? (int) (b.width * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Passing focusable true makes the popup take key and touch focus, so the back key closes
        // it.
        window = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets outside touches and back dismiss the window on older
        // platform versions.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setElevation(8 * density);
        if (b.onDismissListener != null) {
            window.setOnDismissListener(b.onDismissListener);
        }
    }

    private static void select(TextView tv) {
        tv.setSelected(true);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void show(LSPopupContainerPort.eDirection direction) {
        // eBottomLeft aligns the menu with the anchor's start edge and any other value with its
        // end edge; offset moves the menu down by that many pixels.
        int g = direction == LSPopupContainerPort.eDirection.eBottomLeft ? Gravity.START : Gravity.END;
        window.showAsDropDown(anchor, 0, offset, g | Gravity.TOP);
    }

    /**
     * Shows the menu with the item at selectedIndex highlighted (none when out of range).
     */
    public void show(int selectedIndex, LSPopupContainerPort.eDirection direction) {
        // Highlights are only added here, never cleared, so a highlight from setSelectedItem or an
        // earlier show stays in place.
        if (selectedIndex >= 0 && selectedIndex < itemViews.size()) {
            select(itemViews.get(selectedIndex));
        }
        show(direction);
    }

    public void dismiss() {
        window.dismiss();
    }

    private static class Item {
        String text;
        boolean enabled;
        View.OnClickListener listener;
    }

    /**
     * Collects the items and options of a menu; create() (or attach() then show()) makes it.
     */
    public static class PopupMenuBuilder {
        private final List<Item> items = new ArrayList<>();
        private int padding;
        private int offset;
        private int width;
        private LSSheetMenuPort.Style style = LSSheetMenuPort.Style.itemStyle;
        private LSSheetMenuPort.PopwindowGravity gravity = LSSheetMenuPort.PopwindowGravity.Right;
        private PopupWindow.OnDismissListener onDismissListener;
        private String selectedItem;
        private Activity activity;
        private View anchor;
        private LSPopupMenu menu;

        public PopupMenuBuilder addItem(String text, View.OnClickListener listener) {
            return addItem(text, true, listener);
        }

        public PopupMenuBuilder addItem(String text, boolean enabled, View.OnClickListener listener) {
            Item item = new Item();
            // Null text becomes empty so that the constructor's equals test never meets a null
            // item text.
            item.text = text == null ? "" : text;
            item.enabled = enabled;
            item.listener = listener;
            items.add(item);
            return this;
        }

        /** Vertical padding of each item, in pixels. */
        public PopupMenuBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /** Distance below the anchor, in pixels. */
        public PopupMenuBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        /** Menu width in dp. */
        public PopupMenuBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public PopupMenuBuilder setStyle(LSSheetMenuPort.Style style) {
            this.style = style;
            return this;
        }

        public PopupMenuBuilder setGravity(LSSheetMenuPort.PopwindowGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public PopupMenuBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /** The item with this text is shown highlighted. */
        public PopupMenuBuilder setSelectedItem(String text) {
            this.selectedItem = text;
            return this;
        }

        /** Sets the activity and anchor for a later show(). */
        public PopupMenuBuilder attach(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
            return this;
        }

        public LSPopupMenu create(Activity activity, View anchor) {
            attach(activity, anchor);
            // Always builds a new menu and replaces the cached one, so items added after create
            // appear only in the next create.
            menu = new LSPopupMenu(activity, anchor, this);
            return menu;
        }

        public LSPopupMenu build(Activity activity, View anchor) { return create(activity, anchor); }

        public void show(LSPopupContainerPort.eDirection direction) {
            // -1 is out of range, so no highlight by index is added.
            show(-1, direction);
        }

        public void show(int selectedIndex, LSPopupContainerPort.eDirection direction) {
            // Creates the menu on the first show from the activity and anchor set by attach, so
            // attach or create must come first. Later shows reuse that menu even if items or
            // options have changed since.
            if (menu == null) {
                create(activity, anchor);
            }
            menu.show(selectedIndex, direction);
        }
    }
}
