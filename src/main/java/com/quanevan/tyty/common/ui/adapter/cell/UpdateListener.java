/*
 * Called per position with the typed data and cell, so an implementer can adjust a cell after the
 * standard bind.
 */
package com.quanevan.tyty.common.ui.adapter.cell;

/**
 * Runs after a cell has been bound, to adjust it.
 */
public interface UpdateListener<DATATYPE, CELL> {
    void onUpdateCellView(int position, DATATYPE data, CELL cell);
}
