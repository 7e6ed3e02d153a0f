/*
 * Keeps the rows in dataList, which getItemCount and getItem read, so subclasses bind each holder
 * from getItem(position).
 */
package com.quanevan.tyty.inst.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list it owns; setData/setItems replace the list and redraw.
 * Subclasses create and bind the holders.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> dataList = new ArrayList<>();

    public void setData(List<T> data) {
        // Copies the caller's list, so later edits to that list are not seen here; null gives an
        // empty list, so getItemCount returns 0.
        dataList = data != null ? new ArrayList<>(data) : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        setData(items);
    }

    /**
     * Returns the live list: edits through it change the rows but need a notify call before they
     * are redrawn.
     */
    public List<T> getData() {
        return dataList;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
