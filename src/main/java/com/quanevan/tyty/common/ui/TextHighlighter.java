/*
 * Colours substrings of a plain string by attaching ForegroundColorSpan (and optionally
 * AbsoluteSizeSpan) ranges to a new SpannableString. The word-based overloads find offsets with
 * indexOf. The offset-based overload clamps those offsets into the text and adds the size span.
 */
package com.quanevan.tyty.common.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds texts with parts drawn in another colour (and size). Words not found in the text are
 * skipped; each word is marked where it first occurs.
 */
public class TextHighlighter {

    public static SpannableString highlight(String text, int color, String[] words) {
        SpannableString span = new SpannableString(text);
        for (String word : words) {
            // Null or empty words are skipped. indexOf returns only the first occurrence, so a
            // repeated word is coloured once.
            int start = word == null || word.isEmpty() ? -1 : text.indexOf(word);
            if (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static SpannableString highlight(String text, String word, int color) {
        return highlight(text, color, new String[]{word});
    }

    /**
     * Marks word in color and at textSizePx pixels.
     */
    public static SpannableString highlight(String text, String word, int color, float textSizePx) {
        int start = word == null || word.isEmpty() ? -1 : text.indexOf(word);
        // With no match the text comes back unstyled. Otherwise the float size is truncated to
        // whole pixels and the offset overload applies colour and size.
        return start < 0 ? new SpannableString(text) : highlight(text, start, word.length(), color, (int) textSizePx);
    }

    /**
     * Marks length characters from start in color and at textSizePx pixels (0: size unchanged).
     */
    public static SpannableString highlight(String text, int start, int length, int color, int textSizePx) {
        SpannableString span = new SpannableString(text);
        // Clamps the range into the text. For a 5-character text, start 3 with length 10 gives
        // from 3 and to 5; a negative start gives from 0.
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(start + length, text.length()));
        span.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size of 0 or less adds no size span, so only the colour changes.
        if (textSizePx > 0) {
            span.setSpan(new AbsoluteSizeSpan(textSizePx), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
