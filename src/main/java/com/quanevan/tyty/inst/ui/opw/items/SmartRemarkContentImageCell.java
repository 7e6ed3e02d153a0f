/*
 * Holds the views of one smart-remark image cell from item_remark_image_content_smart, kept in
 * public fields for the adapter to set directly.
 */
package com.quanevan.tyty.inst.ui.opw.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;

/**
 * 智能评语图片cell
 */
public class SmartRemarkContentImageCell extends ViewHolderBase {
    public ImageView contentImage;
    public View flagView;
    /**
     * These are separate views for the selected and cancel-selection states, found from their own
     * ids.
     */
    public View selectView, selectCancelView;

    public SmartRemarkContentImageCell(ViewGroup parent, int viewType) {
        super(R.layout.item_remark_image_content_smart, parent, viewType);
        contentImage = findView(R.id.cell_image_content_img);
        flagView = findView(R.id.cell_image_content_flag);
        selectView = findView(R.id.cell_image_content_select);
        selectCancelView = findView(R.id.cell_image_content_select_cancel);
    }
}
