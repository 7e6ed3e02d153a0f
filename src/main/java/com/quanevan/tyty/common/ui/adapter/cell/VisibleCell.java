package com.quanevan.tyty.common.ui.adapter.cell;

/**
 * Same as CellVisibilityAware.
 */
public interface VisibleCell extends CellVisibilityAware {
}
