/*
 * Binds pen items into a quick-adapter list and highlights the selected row. The constructor
 * chosen fixes the style tag, which picks the layout and background drawables used in bindItem.
 * setSelectedPosition stores the index and rebinds every row.
 */
package com.quanevan.tyty.inst.ui.opw.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.common.customView.pen.PenManager;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.opw.beans.PenItem;

public final class PenStyleAdapter extends BaseQuickAdapter<PenItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int                selectedPosition;
    /**
     * This initializer is always overwritten, since both constructors assign the tag.
     */
    private PenManager.eStyleUsageTag styleUsageTag = PenManager.eStyleUsageTag.board;

    public PenStyleAdapter() {
        super(R.layout.item_pen_style);
        styleUsageTag = PenManager.eStyleUsageTag.zhihui;
    }

    public PenStyleAdapter(int layoutResId) {
        super(layoutResId);
        styleUsageTag = PenManager.eStyleUsageTag.board;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindItem(BaseViewHolder holder, PenItem item) {
        if (item == null || holder == null) {
            return;
        }
        // Board style draws the unselected background explicitly, while the other style passes 0
        // for it.
        if (styleUsageTag == PenManager.eStyleUsageTag.board) {
            holder.a(R.id.pen_tv, item.getPenName());
            // The item image is set only when the row is not at position 0.
            holder.a(R.id.pen_img, holder.getLayoutPosition() != 0);
            if (selectedPosition == holder.getLayoutPosition()) {
                holder.c(R.id.pen_img_container, R.drawable.bg_board_pen_style_select);
            } else {
                holder.c(R.id.pen_img_container, R.drawable.bg_board_pen_style_no);
            }
            holder.a(R.id.pen_img, item.getPenSize());
        } else {
            holder.a(R.id.pen_tv, item.getPenName());
            if (selectedPosition == holder.getLayoutPosition()) {
                holder.c(R.id.pen_img_container, R.drawable.bg_pen_color_title_select);
            } else {
                holder.c(R.id.pen_img_container, 0);
            }
            holder.a(R.id.pen_img, item.getPenSize());
        }
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind clears the old highlight. For example, moving from row 0 to row 2 redraws
        // row 0 with its unselected background and row 2 with the select drawable.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, PenItem item) {
        // Callers that subclass the adapter can reuse bindItem, whose null guard also covers this
        // path.
        bindItem(helper, item);
    }

}
