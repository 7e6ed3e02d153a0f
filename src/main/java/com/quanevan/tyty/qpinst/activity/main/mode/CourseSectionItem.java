package com.quanevan.tyty.qpinst.activity.main.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.service.social.model.PapersResponse;

/**
 * One course section of the portrait home: its layout type (0 list, 1 horizontal list, 2 grid,
 * 3 short list, -1 empty), title, category and the papers it shows.
 */
public class CourseSectionItem implements MultiItemEntity {
    private final int itemType;
    public String title;
    public String categoryId;
    public PapersResponse papersResponse;

    public CourseSectionItem(int itemType, String title, String categoryId, PapersResponse papersResponse) {
        this.itemType = itemType;
        this.title = title;
        this.categoryId = categoryId;
        this.papersResponse = papersResponse;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
