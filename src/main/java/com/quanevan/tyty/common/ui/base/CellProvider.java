/*
 * Default methods chain each name to the next. ListLoader can therefore always call createCellView
 * and bindCellView while an implementer overrides whichever name it prefers.
 */
package com.quanevan.tyty.common.ui.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Creates and binds the cell views of a ListLoader. The view's tag holds the cell object.
 * Implementers override one name of each pair: createCellView / createCell / createView, and
 * bindCellView / bindCell / bindView / bindItemView.
 */
public interface CellProvider<T> {

    Class<?> getCellClass();

    /**
     * Unless some name in the chain is overridden, creation ends in createView and returns null.
     */
    default View createCellView(ViewGroup parent) {
        return createCell(parent);
    }

    default View createCell(ViewGroup parent) {
        return createView(parent);
    }

    default View createView(ViewGroup parent) {
        return null;
    }

    /**
     * ListLoader calls this first name on every getView, passing the reused or new view and the
     * item at that position.
     */
    default void bindCellView(int position, View convertView, T data) {
        bindCell(position, convertView, data);
    }

    default void bindCell(int position, View convertView, T data) {
        bindView(position, convertView, data);
    }

    default void bindView(int position, View convertView, T data) {
        bindItemView(position, convertView, data);
    }

    default void bindItemView(int position, View convertView, T data) {
    }

    /**
     * Has no default: ListLoader calls it with true after every bind, so each implementer must
     * provide it.
     */
    void setCellVisible(View cellView, boolean visible);
}
