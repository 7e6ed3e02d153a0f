/*
 * Each of the three groups is a chain of default methods in which every name calls the next and
 * the last does nothing. Overriding one name therefore catches calls made under that name or any
 * earlier name in its chain. Calls made to a later name bypass the override.
 */
package com.quanevan.tyty.common.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list cell object kept in its view's tag: it creates the view, binds an item and hears when
 * it becomes visible (or current). Implementers override one name of each group: onCreateView /
 * createView / createCellView; bindData / onBind / bindCell; setVisible / onVisibilityChanged /
 * onVisibleChanged / onSelectionChanged / onSelectChanged / setCellVisible.
 */
public interface CellVisibilityAware {

    /**
     * ListLoader.setFooterCell calls this first name. With no override anywhere, creation ends in
     * createCellView and returns null.
     */
    default View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return createView(inflater, parent);
    }

    default View createView(LayoutInflater inflater, ViewGroup parent) {
        return createCellView(inflater, parent);
    }

    default View createCellView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * Binding ends in an empty bindCell, so a cell that overrides no bind name keeps its view
     * exactly as created.
     */
    default void bindData(int position, Object data, boolean selected) {
        onBind(position, data, selected);
    }

    default void onBind(int position, Object data, boolean selected) {
        bindCell(position, data, selected);
    }

    default void bindCell(int position, Object data, boolean selected) {
    }

    /**
     * The same boolean is passed unchanged down to setCellVisible, which ignores it by default.
     */
    default void setVisible(boolean visible) {
        onVisibilityChanged(visible);
    }

    default void onVisibilityChanged(boolean visible) {
        onVisibleChanged(visible);
    }

    default void onVisibleChanged(boolean visible) {
        onSelectionChanged(visible);
    }

    default void onSelectionChanged(boolean visible) {
        onSelectChanged(visible);
    }

    default void onSelectChanged(boolean visible) {
        setCellVisible(visible);
    }

    default void setCellVisible(boolean visible) {
    }
}
