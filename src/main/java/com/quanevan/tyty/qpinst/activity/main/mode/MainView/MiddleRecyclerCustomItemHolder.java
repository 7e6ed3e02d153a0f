/*
 * Wraps a BaseSubview as a RecyclerView row; the row view is the subview's root, and viewType lets
 * bindCustomItem pick the right cast.
 */
package com.quanevan.tyty.qpinst.activity.main.mode.MainView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.BaseSubview;

public class MiddleRecyclerCustomItemHolder extends RecyclerView.ViewHolder {
    BaseSubview subview;
    int viewType;

    public MiddleRecyclerCustomItemHolder(BaseSubview view, int viewType) {
        super(view.getView());
        this.subview = view;
        this.viewType = viewType;
    }

}
