/*
 * Builds the list dialog once, in the constructor: each tier becomes a label of its period count
 * and price. A tap looks the tier up by the same index in the list passed in, so that list must
 * stay unchanged while the dialog is open. show only displays the prebuilt dialog.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view;

import android.app.AlertDialog;
import android.content.Context;

import com.quanevan.service.social.model.course.CoursePrice;

import java.util.List;

/**
 * Lists a course's price tiers ("periods  price") under a title; tapping one reports it.
 */
public class CoursePricesWindow {

    public interface PriceSelectCallback {
        void onPriceSelected(CoursePrice price);
    }

    private final AlertDialog dialog;

    public CoursePricesWindow(Context context, String title, final List<? extends CoursePrice> prices, final PriceSelectCallback callback) {
        String[] labels = new String[prices.size()];
        for (int n = 0; n < labels.length; n++) {
            CoursePrice price = prices.get(n);
            // A tier without a period count shows only its price, and a missing price shows as 0;
            // e.g. 12 periods at 1200 reads "12  1200".
            labels[n] = (price.periodCount == null ? "" : price.periodCount + "  ") + (price.price == null ? "0" : price.price);
        }
        dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(labels, (d, which) -> callback.onPriceSelected(prices.get(which))).create();
    }

    public void show() {
        dialog.show();
    }
}
