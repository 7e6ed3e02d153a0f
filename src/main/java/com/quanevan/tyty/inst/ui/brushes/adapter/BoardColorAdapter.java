/*
 * Shows pen colors given as color strings and marks every item whose parsed value equals the
 * selected color. Board usage sets the color on img_bg through the holder, while zhihui usage,
 * chosen by the constructor that takes a layout id, fills a RoundImageView. setSelectedColor
 * rebinds all rows to move the mark.
 */
package com.quanevan.tyty.inst.ui.brushes.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.customView.pen.PenManager;
import com.quanevan.tyty.inst.R;

public final class BoardColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Compared with each item's parsed int rather than its position, so duplicate colors in the
     * list are all marked. The initial 0 matches only a fully transparent color string.
     */
    private int selectedColor;
    private PenManager.eStyleUsageTag usageTag = PenManager.eStyleUsageTag.board;

    public BoardColorAdapter() {
        super(R.layout.item_board_bg);
    }

    public BoardColorAdapter(int layoutResId) {
        super(layoutResId);
        usageTag = PenManager.eStyleUsageTag.zhihui;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        bindColor(baseViewHolder,item);
    }

    protected void bindColor(BaseViewHolder viewHolder, String color) {
        if(color != null) {
            if (viewHolder != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as one without a leading "#" that is not a known color name.
                int parseColor = Color.parseColor(color);
                if(usageTag == PenManager.eStyleUsageTag.board) {
                    viewHolder.b(R.id.img_bg,parseColor);
                    if(selectedColor == parseColor) {
                        viewHolder.a(R.id.img_bg_select,true);
                    }else {
                        viewHolder.a(R.id.img_bg_select,false);
                    }
                }else {
                    // In zhihui usage the layout must place a RoundImageView at img_bg, or this
                    // cast fails.
                    RoundImageView penColorIv = (RoundImageView) viewHolder.b(R.id.img_bg);
                    penColorIv.setFillColor(parseColor);
                    if(selectedColor == parseColor) {
                        viewHolder.a(R.id.img_bg_select,true);
                    }else {
                        viewHolder.a(R.id.img_bg_select,false);
                    }
                }
            }
        }

    }

    /**
     * Callers pass a parsed int; for example, Color.parseColor("#FF0000") marks the item
     * "#FF0000".
     */
    public final void setSelectedColor(int color) {
        this.selectedColor = color;
        this.notifyDataSetChanged();
    }

}
