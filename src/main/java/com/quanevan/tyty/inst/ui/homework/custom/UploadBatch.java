/*
 * Keeps upload items in insertion order and pairs each file's own result callback with its
 * completion-group task. getCallback finds the item by path and returns a wrapper that calls the
 * item's callback first and its task second. The group therefore learns of completion only after
 * the file's result has been handled.
 */
package com.quanevan.tyty.inst.ui.homework.custom;

import com.quanevan.common.ali.oss.eUploadFileType;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.common.downloader.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Files to upload together. Each file has a result callback and a task of a CompletionGroup; the
 * callback from getCallback(path) reports the result and then finishes the task.
 */
public class UploadBatch {

    public static class Item {
        public final eUploadFileType type;
        public final String path;
        final CompletionCallback task;
        final ResultCallback<String> callback;

        Item(eUploadFileType type, String path, CompletionCallback task, ResultCallback<String> callback) {
            this.type = type;
            this.path = path;
            this.task = task;
            this.callback = callback;
        }
    }

    private final List<Item> items = new ArrayList<>();

    public void add(eUploadFileType type, String path, CompletionCallback task, ResultCallback<String> callback) {
        items.add(new Item(type, path, task, callback));
    }

    public List<Item> getItems() {
        // Returns the live list, so changes made through it change the batch.
        return items;
    }

    public ResultCallback<String> getCallback(String path) {
        for (Item item : items) {
            // The first match wins, so with two items of the same path the later one is never
            // used, and an unknown path gives null.
            if (item.path.equals(path)) {
                return (success, result) -> {
                    item.callback.onFinish(success, result);
                    item.task.onFinish(success);
                };
            }
        }
        return null;
    }
}
