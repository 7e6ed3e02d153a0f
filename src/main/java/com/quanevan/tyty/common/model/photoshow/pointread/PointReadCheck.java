/*
 * Reports whether the item at a unit and item index is valid.
 */
package com.quanevan.tyty.common.model.photoshow.pointread;

public interface PointReadCheck
{
    public boolean isItemValid(int unitIndex, int itemIndex);
}
