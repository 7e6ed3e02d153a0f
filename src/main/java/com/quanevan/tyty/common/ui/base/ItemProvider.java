/*
 * Exposes only the count and indexed access, with no way to change the list.
 */
package com.quanevan.tyty.common.ui.base;

/**
 * Indexed read access to a list.
 */
public interface ItemProvider<T> {
    int getCount();

    T getItem(int index);
}
