/*
 * Shows background category titles as tabs and highlights the one at the selected position. The
 * no-argument constructor uses the board layout and board styling. The constructor taking a layout
 * id switches to zhihui styling, which uses other drawables and colors unselected text
 * differently. setSelectedPosition rebinds all rows, so only one tab stays highlighted.
 */
package com.quanevan.tyty.inst.ui.brushes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.common.customView.pen.PenManager;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public final class BoardBgTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    private int selectedPosition;
    private PenManager.eStyleUsageTag usageTag = PenManager.eStyleUsageTag.board;

    public BoardBgTitleAdapter() {
        super(R.layout.item_board_bg_title);
    }

    public BoardBgTitleAdapter(int layoutResId) {
        super(layoutResId);
        // Passing any layout selects the zhihui look; nothing else changes usageTag.
        usageTag = PenManager.eStyleUsageTag.zhihui;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        bindTitle(baseViewHolder, item);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindTitle(BaseViewHolder viewHolder, String string) {
        if (string != null) {
            if (viewHolder != null) {
                viewHolder.a(R.id.tv_title, string);
                // Every branch sets both background and text color, so a recycled holder never
                // keeps stale styling. Selected tabs use white text in both styles.
                if (usageTag == PenManager.eStyleUsageTag.board) {
                    if (selectedPosition == viewHolder.getLayoutPosition()) {
                        viewHolder.c(R.id.tv_title, R.drawable.bg_board_title_select);
                        viewHolder.d(R.id.tv_title, i.a(R.color.white));
                    } else {
                        viewHolder.c(R.id.tv_title, R.drawable.bg_board_title_no);
                        viewHolder.d(R.id.tv_title, i.a(R.color.ls_color_black));
                    }
                } else {
                    if (selectedPosition == viewHolder.getLayoutPosition()) {
                        viewHolder.c(R.id.tv_title, R.drawable.bg_pen_color_title_select);
                        viewHolder.d(R.id.tv_title, i.a(R.color.white));
                    } else {
                        viewHolder.c(R.id.tv_title, R.drawable.bg_pen_color_title_no);
                        viewHolder.d(R.id.tv_title, i.a(R.color.ls_course_main_theme));
                    }
                }
            }
        }
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
