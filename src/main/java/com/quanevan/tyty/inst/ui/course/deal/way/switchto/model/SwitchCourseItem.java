/*
 * List entry for multi-type adapters whose item type stays at the default zero, since this class
 * never assigns it.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.switchto.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class SwitchCourseItem implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
