/*
 * Binds LSCategory rows into the draggable item_category_manage list, showing each category's
 * title and icon. Edit and delete appear only in eNormal, and delete also needs
 * Permission.canDelete(). Each click stores the row's category with
 * CategoryDialog.setSelectedCategory before calling the dialog's delete, edit or sort listener, so
 * those listeners know which row was hit. A title click acts only in eSort mode. There is no index
 * cell here.
 */
package com.quanevan.tyty.qpinst.ui.books.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.permission.Permission;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.books.OpenCourseCategorySubview;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class CategoryManageAdapter extends BaseItemDraggableAdapter<LSCategory, BaseViewHolder> {
    protected OpenCourseCategorySubview.eShowType showType = OpenCourseCategorySubview.eShowType.eNormal;
    CategoryDialog listener;

    public CategoryManageAdapter(List<LSCategory> categories, CategoryDialog listener) {
        super(R.layout.item_category_manage, categories);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LSCategory item) {
        convertCategory(helper, item);
    }

    protected void convertCategory(BaseViewHolder holder, final LSCategory category) {
        holder.setText(R.id.category_title, category.title);

        // Delete needs both eNormal and permission; edit below needs eNormal alone.
        holder.b(R.id.del_btn, showType == OpenCourseCategorySubview.eShowType.eNormal && Permission.canDelete());
        holder.b(R.id.edit_btn, showType == OpenCourseCategorySubview.eShowType.eNormal);

        holder.setOnClickListener(R.id.del_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is recorded first so the shared delete listener works on this
                // category.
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
        holder.setOnClickListener(R.id.category_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside eSort, a title tap does nothing.
                if (showType == OpenCourseCategorySubview.eShowType.eSort) {
                    listener.setSelectedCategory(category);
                    listener.getSortListener().onClick(v);
                }
            }
        });

        // A null or empty logo URL falls back to a bundled drawable; otherwise the image loader
        // fetches the URL. Either way the icon view gets a new source, so a reused row does not
        // keep the previous category's icon.
        if (TextUtils.isEmpty(category.categoryLogoUrl))
            holder.a(R.id.category_icon, i.b(R.drawable.icon_home07_portrait));
        else
            AppConfig.imageLoader.displayImage(category.categoryLogoUrl, (ImageView) holder.getView(R.id.category_icon));

    }
}
