/*
 * Recycler cell for one remark image: an image view, a delete control and a flag icon, all looked
 * up from cell_remark_image_content.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;

public class RemarkContentImageCell extends ViewHolderBase {

    public ImageView imageView;
    public View deleteButton;
    public View flagIcon;

    public RemarkContentImageCell(ViewGroup parent, int layoutId) {
        super(R.layout.cell_remark_image_content, parent, layoutId);
        imageView = (ImageView) findView(R.id.cell_image_content_img);
        deleteButton = findView(R.id.cell_image_content_delete);
        flagIcon = findView(R.id.cell_image_content_flag);
    }
}
