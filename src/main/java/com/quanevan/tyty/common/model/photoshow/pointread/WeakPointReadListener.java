/*
 * Forwards isItemLong to a filter held by a weak reference, so holding this wrapper does not keep
 * that filter reachable; once it is collected, every item reports not long.
 */
package com.quanevan.tyty.common.model.photoshow.pointread;

import java.lang.ref.WeakReference;

public class WeakPointReadListener implements PointReadFilter
{
    private WeakReference<PointReadFilter> listenerRef;

    public WeakPointReadListener(PointReadFilter listener)
    {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public boolean isItemLong(int unitIndex, int itemIndex)
    {
        PointReadFilter listener = listenerRef.get();
        if (listener != null) {
            return listener.isItemLong(unitIndex, itemIndex);
        }
        return false;
    }
}
