package com.quanevan.tyty.common.model.photoshow.pointread;

/**
 * Unit filter
 */
public interface PointReadFilter
{
    /**
     * Long items only.
     */
    public boolean isItemLong(int unitIndex, int itemIndex);
}
