/*
 * The header row of a book outline: item type 0 at level 0 in an expandable adapter. Its sub items
 * are BVStoryBook rows of item type 1.
 */
package com.quanevan.tyty.common.model.bookview.book;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A unit header of a book outline (item type 0); its lessons are the expandable sub items.
 */
public class BVBookUnit extends AbstractExpandableItem<BVStoryBook> implements MultiItemEntity {
    private final String unitTitle;

    public BVBookUnit(String unitTitle) {
        this.unitTitle = unitTitle;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    @Override
    public int getItemType() {
        // Must differ from BVStoryBook's type 1 so the adapter can tell header rows from lesson
        // rows.
        return 0;
    }

    @Override
    public int getLevel() {
        // Top level, so expanding it shows its BVStoryBook sub items below it.
        return 0;
    }
}
