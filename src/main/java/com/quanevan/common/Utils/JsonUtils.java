/*
 * Thin wrappers over one shared Gson instance, which Gson allows to be reused across threads;
 * malformed input makes fromJson throw.
 */
package com.quanevan.common.Utils;

import com.google.gson.Gson;

/**
 * JSON conversion with Gson.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
