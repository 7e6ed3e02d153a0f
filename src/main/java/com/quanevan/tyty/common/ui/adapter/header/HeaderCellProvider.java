/*
 * ListLoader.addHeader calls createView, takes the holder from the view's tag only if it is an
 * instance of getHolderClass (otherwise null), then calls bind once with isCurrent true.
 */
package com.quanevan.tyty.common.ui.adapter.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes a list header: its view (holder in the tag) and the binding of the header data.
 */
public interface HeaderCellProvider<H> {
    Class<H> getHolderClass();

    View createView(LayoutInflater inflater, ViewGroup parent);

    void bind(int position, Object data, H holder, boolean isCurrent);
}
