/*
 * Shows a grid of category icons in two kinds of cell: type 0 uses the add-icon layout and every
 * other type shows a picture loaded from its pictureUrl. selectedPosition, which starts at 0,
 * marks which picture cell is drawn selected with a stroke. setSelectedPosition only stores the
 * value; rows pick it up when they are bound again.
 */
package com.quanevan.tyty.qpinst.ui.books.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.apppages.model.PictureItem;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ShadowLayout.AutoShadowLayout;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class CategoryIconAdapter extends BaseMultiItemQuickAdapter<PictureItem, BaseViewHolder> {
    int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, PictureItem item) {
        convertIcon(helper, item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public CategoryIconAdapter(List data) {
        super(data);
        // Maps item types to layouts: 1 to a picture cell and 0 to the add-icon cell.
        addItemType(1, R.layout.item_category_icon);
        addItemType(0, R.layout.item_add_category_icon);
    }

    protected void convertIcon(BaseViewHolder holder, final PictureItem item) {
        // Only type 0 gets the add cell; any other type value is bound as a picture.
        if (item.getItemType() == 0) {
            bindAddIcon(holder, item);
        } else {
            bindIconItem(holder, item);
        }
    }

    private void bindAddIcon(BaseViewHolder holder, PictureItem item) {
        holder.a(R.id.btn_add_icon);
    }

    private void bindIconItem(BaseViewHolder holder, PictureItem item) {
        AutoShadowLayout autoShadowLayout = (AutoShadowLayout) holder.getView(R.id.btn);
        holder.a(R.id.btn);
        holder.a(R.id.del_icon);

        ImageView iv = (ImageView) holder.getView(R.id.btn_icon);
        AppConfig.imageLoader.displayImage(item.pictureMaterial.pictureUrl, iv);
        // The cell at the selected adapter position is marked selected with a stroke. For example,
        // with selectedPosition 0 the first cell is highlighted and the cell at position 3 gets
        // stroke width 0.
        if (holder.getAdapterPosition() == selectedPosition) {
            autoShadowLayout.setSelected(true);
            autoShadowLayout.setStrokeWidth(com.zhy.autolayout.c.b_2.a(2));
        } else {
            // Both branches reset selection and stroke, so a reused cell does not keep an earlier
            // highlight.
            autoShadowLayout.setSelected(false);
            autoShadowLayout.setStrokeWidth(0);
        }
    }
}
