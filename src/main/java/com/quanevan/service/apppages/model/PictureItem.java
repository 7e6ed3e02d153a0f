/*
 * Wraps a picture material as a row of a multi-type list, so one adapter can show add buttons and
 * pictures side by side.
 */
package com.quanevan.service.apppages.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the icon picker: item type 0 is the add button, 1 a picture.
 */
public class PictureItem implements MultiItemEntity {
    public int itemType;
    public PictureMaterial pictureMaterial;

    public PictureItem(int itemType, PictureMaterial pictureMaterial) {
        this.itemType = itemType;
        this.pictureMaterial = pictureMaterial;
    }

    @Override
    public int getItemType() {
        // The list adapter reads this value to choose the row layout, so it must match a layout
        // type the adapter has registered.
        return itemType;
    }
}
