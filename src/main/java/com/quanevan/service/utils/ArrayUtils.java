/*
 * Converts a primitive int array into a boxed Integer array for code that needs objects.
 */
package com.quanevan.service.utils;

public class ArrayUtils {
    /**
     * Boxes each value; null stays null.
     */
    public static Integer[] toIntegerArray(int[] values) {
        if (values == null) {
            return null;
        }
        // The result has the same length as the input, so an empty array gives an empty array.
        Integer[] result = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }
}
