/*
 * createView builds a view whose tag holds the cell, and bindView fills that cell for one item.
 * getCellClass exposes the cell type, so a caller can check a tag's type before reusing the view.
 */
package com.quanevan.tyty.common.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the cells of one type: the view (with the cell in its tag) and the binding of an item.
 */
public interface CellFactory<CELL> {
    Class<?> getCellClass();

    View createView(LayoutInflater inflater, ViewGroup parent);

    void bindView(int position, Object data, CELL cell, boolean selected);
}
