package com.quanevan.tyty.common.ui.adapter.holder;

/**
 * Same as com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware.
 */
public interface CellVisibilityAware extends com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware {
}
