/*
 * Lists board backgrounds as swatches, where each item is an array of color ints. One color gives
 * a solid fill, and several give a top-to-bottom gradient. The selected row is tracked by
 * position, and changing it rebinds all rows so that only the row at that position shows its
 * selection mark.
 */
package com.quanevan.tyty.inst.ui.brushes.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.inst.R;

public final class BoardBgAdapter extends BaseQuickAdapter<int[],BaseViewHolder> {
    /**
     * -1 means no row is selected, because no layout position equals -1.
     */
    private int selectedPosition = -1;

    public BoardBgAdapter() {
        super(R.layout.item_board_bg);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, int[] item) {
        bindBackground(baseViewHolder,item);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindBackground(BaseViewHolder viewHolder,int[] map) {
        if(map != null) {
            if (viewHolder != null) {
                // A new drawable is built on every bind, so rows never share one drawable.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                // For example, {red} fills solid red, while {red, blue} fades from red at the top
                // to blue at the bottom.
                if (map.length == 1) {
                    drawable.setColor(map[0]);
                } else {
                    drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    drawable.setColors(map);
                }
                drawable.setCornerRadius(com.zhy.autolayout.c.b_2.d(2));
                ImageView bgImg = (ImageView) viewHolder.b(R.id.img_bg);
                bgImg.setImageDrawable(drawable);
                // Both branches set the mark explicitly, so a recycled holder never keeps the
                // previous row's state.
                if(selectedPosition == viewHolder.getLayoutPosition()) {
                    viewHolder.a(R.id.img_bg_select,true);
                }else {
                    viewHolder.a(R.id.img_bg_select,false);
                }
            }
        }

    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding every row clears the old mark and shows the new one.
        notifyDataSetChanged();
    }
}
