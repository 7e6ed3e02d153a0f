/*
 * Converts dp to whole pixels for the chart views, rounding to the nearest pixel.
 */
package com.quanevan.tyty.customView.chart;

import android.content.Context;

/**
 * Size conversions for the chart views.
 */
public class ChartSizeUtil {

    public static int dpToPx(Context context, float dp) {
        // For example, 3dp at density 1.5 gives 4.5, plus 0.5 is 5.0, which casts to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
