/*
 * The Builder collects labels and listeners in two parallel lists. show then builds an LSSheetMenu
 * from them, wraps it in a focusable PopupWindow and drops it under the anchor. The builder keeps
 * the menu and popup it last built, so setSelectedIndex only works after show and acts on that
 * latest menu.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * An LSSheetMenu shown in a popup under an anchor view. A tap on an item closes the popup, then
 * calls the item's listener.
 */
public class LSSheetMenuPopup {

    public static class Builder {
        private final List<String> labels = new ArrayList<>();
        private final List<View.OnClickListener> listeners = new ArrayList<>();
        private PopupWindow.OnDismissListener dismissListener;
        private LSSheetMenu.Style style = LSSheetMenu.Style.itemStyle;
        /**
         * The default WRAP_CONTENT is negative and is passed to the popup unchanged.
         */
        private int widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
        private LSSheetMenu menu;
        private PopupWindow popup;

        public Builder addItem(String label, View.OnClickListener listener) {
            labels.add(label);
            listeners.add(listener);
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setStyle(LSSheetMenu.Style style) {
            this.style = style;
            return this;
        }

        /** Width in dp. */
        public Builder setWidth(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        public PopupWindow show(Activity activity, View anchor) {
            menu = new LSSheetMenu(activity, style);
            for (int n = 0; n < labels.size(); n++) {
                final View.OnClickListener listener = listeners.get(n);
                menu.addItem(labels.get(n), v -> {
                    // popup is assigned below, before any item can be tapped, so the lambda finds
                    // it set.
                    popup.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                });
            }
            // Positive dp values become pixels, e.g. 200 dp at density 2.0 is 400 px; zero or
            // negative values such as WRAP_CONTENT are used as given.
            int width = widthDp > 0 ? (int) (widthDp * activity.getResources().getDisplayMetrics().density) : widthDp;
            popup = new PopupWindow(menu, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable plus outside-touchable lets a tap outside the popup dismiss
            // it, which calls dismissListener.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            popup.setOnDismissListener(dismissListener);
            popup.showAsDropDown(anchor);
            return popup;
        }

        public void setSelectedIndex(int index) {
            if (menu != null) {
                menu.setSelectedIndex(index);
            }
        }
    }
}
