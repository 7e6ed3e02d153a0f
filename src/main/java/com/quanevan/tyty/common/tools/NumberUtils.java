/*
 * Only a regex test, so a value too large for int or long still passes; a plus sign, decimals and
 * spaces fail.
 */
package com.quanevan.tyty.common.tools;

/**
 * Number checks of text.
 */
public class NumberUtils {

    /**
     * Whether the text is a whole number of digits (an optional leading minus).
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("-?\\d+");
    }
}
