package com.quanevan.tyty.common.ui.adapter.callback;

import com.quanevan.tyty.common.ui.adapter.cell.UpdateListener;

/**
 * Same as UpdateListener.
 */
public interface CellUpdater<DATATYPE, CELL> extends UpdateListener<DATATYPE, CELL> {
}
