/*
 * Holds an ordered list of BVTask items for one task type, plus a duplicate-free list of hot ids,
 * and serves the items to book-view code by index or by id. Title and type are fixed at
 * construction. Items can be appended one by one or replaced wholesale, and hot ids are added,
 * removed or cleared independently of the items.
 */
package com.quanevan.tyty.common.model.bookview.task;

import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.model.bookview.BookViewSource;
import com.quanevan.tyty.common.model.bookview.IBookViewGroup;
import com.quanevan.tyty.common.model.bookview.IBookViewItem;

import java.util.ArrayList;

public class TaskGroup implements IBookViewGroup, BookViewSource {
    private String title;
    private eTaskType taskType;
    private ArrayList<BVTask> items = new ArrayList<BVTask>();
    private ArrayList<String> hotIds = new ArrayList<>();

    public TaskGroup(eTaskType type, String title) {
        this.title = title;
        this.taskType = type;
    }

    public eTaskType getTaskType() {
        return taskType;
    }

    // task group
    public void addItem(BVTask task) {
        items.add(task);
    }

    // @Interface IBookViewGroup
    @Override
    public int getCount() {
        // Reports 0 when setItems has left the list null.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    // @Interface IBookViewGroup
    @Override
    public IBookViewItem getItem(int index) {
        // A null list or an out-of-range index yields null instead of throwing.
        return (items != null && index >= 0 && index < items.size()) ? items.get(index) : null;
    }

    // @Interface IBookViewGroup
    @Override
    public IBookViewItem getItemById(String id) {
        // Linear search that returns the first item whose getID equals id, or null if none does.
        if (items != null) {
            for (BVTask item : items) {
                if (item.getID().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    // @Interface IBookViewGroup
    @Override
    public String getTitle() {
        return title;
    }

    public ArrayList<BVTask> getItems() {
        return items;
    }

    public void setItems(ArrayList<BVTask> items) {
        this.items = items;
    }

    @Override
    public boolean isListen() {
        // Only the listen task type counts as a listen group.
        return taskType == eTaskType.listen;
    }

    public int getHotCount() {
        return hotIds.size();
    }

    public void addHot(String id) {
        // The contains check keeps hotIds free of duplicates, so getHotCount counts distinct ids.
        if (!hotIds.contains(id)) {
            hotIds.add(id);
        }
    }

    public void removeHot(String id) {
        if (hotIds.contains(id)) {
            // Because id is a String, remove(Object) is chosen and drops the single matching
            // entry.
            hotIds.remove(id);
        }
    }

    public void clearHot() {
        hotIds.clear();
    }
}
