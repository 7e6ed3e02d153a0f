/*
 * Turns ids that arrive as text into longs, mapping anything unparsable to 0.
 */
package com.quanevan.tyty.inst.Utils;

/**
 * Reads numeric ids that arrive as text.
 */
public class IdUtils {

    /**
     * The id as a number, or 0 when it is empty or not a number.
     */
    public static long parse(String id) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42; "4x" or a value past
            // Long.MAX_VALUE throws and falls to 0.
            return id == null ? 0 : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
