/*
 * Holds two chains of default methods. Each creation name calls the next until onCreateViewHolder
 * returns null, and each binding name calls the next until the empty onBindItem. A caller can use
 * the first name of each chain while an implementer overrides any one name.
 */
package com.quanevan.tyty.common.ui.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the view holders of a RecyclerAdapterBase. Implementers override one name of
 * each pair: createViewHolder / newViewHolder / createCell / onCreateItemViewHolder /
 * onCreateViewHolder, and bindViewHolder / bindCell / onBindItem.
 */
public interface ListItemProvider<T, E extends RecyclerView.ViewHolder> {

    default E createViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    default E newViewHolder(ViewGroup parent, int viewType) {
        return createCell(parent, viewType);
    }

    default E createCell(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    default E onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    /**
     * The end of the creation chain. An override here still receives calls made to any of the four
     * earlier names.
     */
    default E onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * The parameter order differs from RecyclerView's onBindViewHolder: holder, then position,
     * then the typed item.
     */
    default void bindViewHolder(E holder, int position, T data) {
        bindCell(holder, position, data);
    }

    default void bindCell(E holder, int position, T data) {
        onBindItem(holder, position, data);
    }

    default void onBindItem(E holder, int position, T data) {
    }
}
