/*
 * Base holder whose constructors either inflate a layout id against the parent's context or wrap a
 * ready view, and which keeps the view type it was built for.
 */
package com.quanevan.tyty.common.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that inflates its own layout into the parent's context and finds child
 * views by id.
 */
public class ViewHolderBase extends RecyclerView.ViewHolder {

    protected final int viewType;

    public ViewHolderBase(int layoutId, ViewGroup parent) {
        this(layoutId, parent, 0);
    }

    public ViewHolderBase(int layoutId, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // supplies the context and layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        this.viewType = viewType;
    }

    public ViewHolderBase(View itemView) {
        super(itemView);
        // Holders built from an existing view always report view type 0.
        this.viewType = 0;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Unchecked cast: a wrong type argument fails with ClassCastException where the result is
        // assigned, not here.
        return (T) itemView.findViewById(id);
    }

    public <T extends View> T findItemView(int id) {
        return findView(id);
    }

    public View getView() {
        return itemView;
    }
}
