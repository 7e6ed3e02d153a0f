/*
 * Adapts a CellFactory to the CellProvider interface for list rows. Views are created by the
 * factory through a weakly held LayoutInflater, and each row view's tag is expected to hold the
 * CELL object bound to it. Binding hands the factory the row's data and whether its position
 * equals selectedPosition, then notifies the optional UpdateListener.
 */
package com.quanevan.tyty.common.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.tyty.common.ui.adapter.cell.CellFactory;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.common.ui.adapter.cell.UpdateListener;

import java.lang.ref.WeakReference;

public class ListCellBinder<DATATYPE, CELL extends CellVisibilityAware> implements CellProvider<DATATYPE> {
    protected CellFactory<CELL> cellFactory;
    /**
     * Held weakly so the binder does not keep the inflater alive; once it has been collected,
     * createCellView returns null instead of a view.
     */
    protected WeakReference<LayoutInflater> inflaterRef;
    private UpdateListener<DATATYPE, CELL> updateListener;
    /**
     * -1 matches no row, so no cell is bound as selected until setSelectedPosition is called.
     */
    protected int selectedPosition = -1;

    public ListCellBinder(CellFactory<CELL> cellFactory, LayoutInflater inflater) {
        this.cellFactory = cellFactory;
        this.inflaterRef = new WeakReference<>(inflater);
    }


     @Override
     public Class<?> getCellClass() {
         return cellFactory.getCellClass();
     }

     @Override
     public View createCellView(ViewGroup parent) {
         LayoutInflater inflater = inflaterRef.get();
         if (inflater != null) {
             return cellFactory.createView(inflater, parent);
         } else {
             return null;
         }
     }

     @Override
     public void bindCellView(int position, View convertView, DATATYPE data) {
         // The view's tag must hold this row's CELL instance; setCellVisible relies on the same
         // tag.
         CELL cell = (CELL) convertView.getTag();
         // Example: with selectedPosition 3, only the row at position 3 gets true as the selected
         // flag.
         cellFactory.bindView(position, data, cell, position == selectedPosition);
         if (updateListener != null) {
             updateListener.onUpdateCellView(position, data, cell);
         }
     }

     @Override
     public void setCellVisible(View cellView, boolean visible) {
         CELL cell = (CELL) cellView.getTag();
         cell.setVisible(visible);
     }

    public void setSelectedPosition(int position) {
         this.selectedPosition = position;
    }

    public void setUpdateListener(UpdateListener<DATATYPE, CELL> listener) {
         this.updateListener = listener;
    }
 }
