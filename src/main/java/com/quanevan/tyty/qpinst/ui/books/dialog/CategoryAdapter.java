/*
 * Binds LSCategory rows into item_category for the category dialog, and switches which controls
 * appear according to showType. In eNormal the index is hidden and the edit and delete buttons are
 * offered; delete also requires Permission.canDelete(). Every click first records the row's
 * category with CategoryDialog.setSelectedCategory and then calls that dialog's delete, edit or
 * sort listener. The shared listeners therefore read which row was hit from the dialog. A click on
 * the title acts only in eSort mode.
 */
package com.quanevan.tyty.qpinst.ui.books.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.common.app.permission.Permission;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.books.OpenCourseCategorySubview;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<LSCategory, BaseViewHolder> {
    /**
     * Defaults to eNormal, which hides the index and offers editing controls.
     */
    protected OpenCourseCategorySubview.eShowType showType = OpenCourseCategorySubview.eShowType.eNormal;
    CategoryDialog listener;

    public CategoryAdapter(List<LSCategory> categories, CategoryDialog listener) {
        super(R.layout.item_category, categories);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LSCategory item) {
        convertCategory(helper, item);
    }

    protected void convertCategory(BaseViewHolder holder, final LSCategory category) {
        holder.getView(R.id.index).setVisibility(showType == OpenCourseCategorySubview.eShowType.eNormal ? View.GONE : View.VISIBLE);
        holder.setText(R.id.category_title, category.title);
        // Integer addition runs before the string concatenation, so index 0 shows "1" and index 4
        // shows "5".
        holder.setText(R.id.index, category.index + 1 + "");
        // The flag is true only in eNormal and only when delete permission is granted; the edit
        // button below needs eNormal alone.
        holder.b(R.id.del_btn, showType == OpenCourseCategorySubview.eShowType.eNormal && Permission.canDelete());
        holder.b(R.id.edit_btn, showType == OpenCourseCategorySubview.eShowType.eNormal);

        holder.setOnClickListener(R.id.del_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is set before the listener runs, so the listener acts on this
                // row's category.
                listener.setSelectedCategory(category);
                listener.getDeleteListener().onClick(view);
            }
        });
        holder.setOnClickListener(R.id.edit_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setSelectedCategory(category);
                listener.getEditListener().onClick(v);
            }
        });
        holder.setOnClickListener(R.id.index, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setSelectedCategory(category);
                // The index cell always forwards to the sort listener when tapped, while the title
                // does so only in eSort mode.
                listener.getSortListener().onClick(v);
            }
        });
        holder.setOnClickListener(R.id.category_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showType == OpenCourseCategorySubview.eShowType.eSort) {
                    listener.setSelectedCategory(category);
                    listener.getSortListener().onClick(v);
                }
            }
        });
    }
}
