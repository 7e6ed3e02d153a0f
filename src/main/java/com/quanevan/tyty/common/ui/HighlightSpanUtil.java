package com.quanevan.tyty.common.ui;

/**
 * Same as TextHighlighter.
 */
public class HighlightSpanUtil extends TextHighlighter {
}
