/*
 * View holder for a rating cell that shows a description text and a CustomRatingBar. The
 * two-argument constructor uses item_vdoing_cell.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.customView.CustomRatingBar;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;

public class VdoItemHolder extends ViewHolderBase {


    public TextView description;
    public CustomRatingBar starBar;

    public VdoItemHolder(ViewGroup parent, int layoutId) {
        super(R.layout.item_vdoing_cell, parent, layoutId);
        description = (TextView)findView(R.id.item_vdo_des);
        starBar = (CustomRatingBar)findView(R.id.item_vdo_star_bar);
    }


    /**
     * Lets a caller supply another cell layout; that layout must still contain item_vdo_des and
     * item_vdo_star_bar, because both are looked up here.
     */
    public VdoItemHolder(int cellResId, ViewGroup parent, int layoutId) {
        super(cellResId, parent, layoutId);
        description = (TextView)findView(R.id.item_vdo_des);
        starBar = (CustomRatingBar)findView(R.id.item_vdo_star_bar);
    }
}
