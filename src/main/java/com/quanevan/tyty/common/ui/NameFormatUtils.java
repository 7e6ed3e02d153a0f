/*
 * Static helpers that normalise names and test ids; none of them keeps state.
 */
package com.quanevan.tyty.common.ui;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Small checks and conversions of names and ids.
 */
public class NameFormatUtils {

    /**
     * The name as a path segment: trimmed, lower case, runs of blanks as "_".
     */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        // For example, "  Big  Book " becomes "big_book". Locale.ROOT keeps lower-casing
        // independent of the device language.
        return name.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", "_");
    }

    /**
     * A lecture without its own group (no id, or "0") belongs to the default group.
     */
    public static boolean isDefaultGroup(String groupId) {
        // Treats null, "" and the literal id "0" alike.
        return TextUtils.isEmpty(groupId) || "0".equals(groupId);
    }

    /**
     * Null, empty or blank.
     */
    public static boolean isEmpty(String text) {
        // Unlike TextUtils.isEmpty, a string of only spaces also counts as empty here.
        return text == null || text.trim().isEmpty();
    }
}
