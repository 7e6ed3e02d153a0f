package com.quanevan.tyty.common.ui.base;

/**
 * The data, cells and item clicks of a PagedListController.
 */
public interface PagedListListener<T> extends CellBinder<T> {
}
