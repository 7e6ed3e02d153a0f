/*
 * Keeps a section title and a growing list of items in the order addItem was called.
 */
package com.quanevan.tyty.common.model.bookview.task;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled section of a book task holding its items in order.
 */
public class TaskSection {
    public String title;
    private final List<TaskItem> items = new ArrayList<>();

    public TaskSection(String title) {
        this.title = title;
    }

    public void addItem(TaskItem item) {
        items.add(item);
    }

    public List<TaskItem> getItems() {
        // The live list is returned, so a caller's changes to it change the section.
        return items;
    }
}
