package com.quanevan.tyty.common.ui;

/**
 * Same as TextHighlighter.
 */
public class SpanTextUtil extends TextHighlighter {
}
