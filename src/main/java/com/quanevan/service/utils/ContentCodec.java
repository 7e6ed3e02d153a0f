/*
 * Both calls delegate, so null stays null and text with a broken escape decodes to itself.
 */
package com.quanevan.service.utils;

/**
 * Encoding of remark contents; the same as StringUtils.
 */
public class ContentCodec {
    public static String encode(String text) { return StringUtils.encode(text); }
    public static String decode(String text) { return StringUtils.decode(text); }
}
