/*
 * Abstract base that keeps the list it is given. Subclasses build one view per position and
 * restyle it in onSelected and onUnselected.
 */
package com.quanevan.tyty.inst.customView.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Tags of a FlowLayout: one view per item, told when its tag gets selected or unselected.
 */
public abstract class FlowTagAdapter<T> {
    protected final List<T> datas;

    public FlowTagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public abstract void onSelected(int pos, View view);

    public abstract void onUnselected(int pos, View view);
}
