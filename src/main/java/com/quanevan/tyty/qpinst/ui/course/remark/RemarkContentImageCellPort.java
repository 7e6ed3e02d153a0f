/*
 * Holds a list cell that shows one remark content image with a delete control next to it.
 */
package com.quanevan.tyty.qpinst.ui.course.remark;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;

public class RemarkContentImageCellPort extends ViewHolderBase {
    public ImageView contentImage;
    public View deleteButton;


    /**
     * The layout is always cell_remark_image_content_port, and the two views are looked up only
     * after super has built it, so findView can find them.
     */
    public RemarkContentImageCellPort(ViewGroup parent, int layoutId) {
        super(R.layout.cell_remark_image_content_port, parent, layoutId);
        contentImage = (ImageView) findView(R.id.cell_image_content_img);
        deleteButton = findView(R.id.cell_image_content_delete);
    }
}
