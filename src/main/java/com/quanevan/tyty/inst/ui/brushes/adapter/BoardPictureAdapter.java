/*
 * Shows shape pictures given as drawable resource ids and marks the one at the selected position.
 * The selection starts at 0 and clearSelection returns it to 0, so the first item is marked again
 * after a clear. Both setters rebind every row.
 */
package com.quanevan.tyty.inst.ui.brushes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.inst.R;

public final class BoardPictureAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    private int selectedPosition;

    public BoardPictureAdapter() {
        super(R.layout.item_board_polygon_picture);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer item) {
        bindPicture(baseViewHolder, item);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindPicture(BaseViewHolder viewHolder, Integer integer) {
        if(integer != null) {
            integer.intValue();
            if (viewHolder != null) {
                // The Integer item is passed straight to the icon view as its resource id.
                viewHolder.a(R.id.iv_icon, integer.intValue());
                if(selectedPosition == viewHolder.getLayoutPosition()) {
                    viewHolder.a(R.id.img_bg_select,true);
                }else {
                    viewHolder.a(R.id.img_bg_select,false);
                }
            }
        }
    }

    /**
     * Rebinding all rows moves the mark from the old position to the new one.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public final void clearSelection() {
        this.selectedPosition = 0;
        this.notifyDataSetChanged();
    }
}
