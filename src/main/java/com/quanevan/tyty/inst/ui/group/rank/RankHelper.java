/*
 * Each setData replaces the held entries with the elements of the given list, and a null list
 * leaves it empty. It then always reports success to the callback, on the same call.
 */
package com.quanevan.tyty.inst.ui.group.rank;

import com.quanevan.common.cominterface.CompletionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the entries of the last rank load, in rank order.
 */
public class RankHelper {
    private final List<Object> entries = new ArrayList<>();

    public void clear() {
        entries.clear();
    }

    public void setData(List<?> data, CompletionCallback callback) {
        entries.clear();
        if (data != null) {
            entries.addAll(data);
        }
        callback.onFinish(true);
    }
}
