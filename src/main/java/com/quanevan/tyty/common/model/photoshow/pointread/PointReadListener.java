/*
 * Joins the long-item filter with PointReadTarget into one listener type that PointReadPlayer
 * implements.
 */
package com.quanevan.tyty.common.model.photoshow.pointread;

import com.quanevan.tyty.common.model.photoshow.PointReadTarget;

/**
 * Unit listener
 */
public interface PointReadListener extends PointReadFilter, PointReadTarget
{
    @Override
    public boolean isItemLong(int unitIndex, int itemIndex);
}
