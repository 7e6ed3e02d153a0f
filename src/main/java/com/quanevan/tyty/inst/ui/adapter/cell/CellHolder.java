package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of a list cell kept in its view's tag: it creates its view, binds an item and hears when
 * it becomes visible.
 */
public abstract class CellHolder {

    public abstract View createCellView(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindCell(int position, Object item, boolean isActive);

    public void setCellVisible(boolean isVisibleToUser) {
    }

    public void setVisible(boolean visible) {
        setCellVisible(visible);
    }
}
