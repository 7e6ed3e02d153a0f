/*
 * Parses a TextView's trimmed text as a double; blank or unparsable text gives 0, and " 12.5"
 * gives 12.5.
 */
package com.quanevan.tyty.inst.ui.course.deal.way;

import android.widget.TextView;

/**
 * Reads the amount a text view shows; empty or unreadable text counts as 0.
 */
public class AmountReader {

    public static double readAmount(TextView textView) {
        CharSequence text = textView.getText();
        if (text == null || text.toString().trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
