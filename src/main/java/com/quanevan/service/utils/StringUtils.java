/*
 * URL-encodes and URL-decodes text as UTF-8; both directions pass null through.
 */
package com.quanevan.service.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Text that may hold emoji or markup travels URL-encoded (UTF-8).
 */
public class StringUtils {
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            // URLEncoder writes a space as + and every other unsafe or non-ASCII byte as %XX, e.g.
            // "a b" becomes "a+b".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Text that is not valid URL encoding is returned as it is.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
