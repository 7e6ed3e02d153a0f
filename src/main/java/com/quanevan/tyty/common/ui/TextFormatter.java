/*
 * A single stateless helper whose result is never null, so it can go straight into setText.
 */
package com.quanevan.tyty.common.ui;

/**
 * Text as shown on screen: null becomes "", surrounding blanks go.
 */
public class TextFormatter {

    public static String forDisplay(String text) {
        return text == null ? "" : text.trim();
    }
}
