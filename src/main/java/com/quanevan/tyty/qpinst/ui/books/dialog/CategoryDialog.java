package com.quanevan.tyty.qpinst.ui.books.dialog;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Bookshelf category management: shows EditCategoryDialogFragment and carries out its add, edit,
 * delete and sort (move up one place) buttons on the selected category, then calls onChanged.
 */
public class CategoryDialog {
    private final BaseActivity activity;
    private final Runnable onChanged;
    private final ShareService service = new ShareService(null);
    private EditCategoryDialogFragment fragment;
    private List<LSCategory> categories;
    private LSCategory selectedCategory;

    public CategoryDialog(BaseActivity activity, Runnable onChanged) {
        this.activity = activity;
        this.onChanged = onChanged;
    }

    public void show(List<LSCategory> categories) {
        this.categories = categories;
        fragment = new EditCategoryDialogFragment(categories, this);
        fragment.show(activity.getSupportFragmentManager(), "category_dialog");
    }

    /** New list after a reload (shown in the open sheet, if any). */
    public void setCategories(List<LSCategory> list) {
        if (fragment != null && fragment.isAdded()) {
            fragment.reloadCategories(true, list);
        }
    }

    public void setSelectedCategory(LSCategory category) {
        selectedCategory = category;
    }

    public View.OnClickListener getAddListener() {
        return v -> askName(null, name -> {
            LSCategory category = new LSCategory();
            category.title = name;
            category.index = categories == null ? 0 : categories.size();
            service.addCategory(category, (data, e) -> done(data, e), false);
        });
    }

    public View.OnClickListener getAddCategoryListener() {
        return getAddListener();
    }

    public View.OnClickListener getEditListener() {
        return v -> askName(selectedCategory.title, name -> {
            selectedCategory.title = name;
            service.updateCategory(selectedCategory, (data, e) -> done(data, e));
        });
    }

    public View.OnClickListener getDeleteListener() {
        return v -> service.removeCategory(selectedCategory.id, (data, e) -> done(data, e));
    }

    /** Moves the selected category above the one before it; the first one stays. */
    public View.OnClickListener getSortListener() {
        return v -> {
            int at = categories == null ? -1 : categories.indexOf(selectedCategory);
            if (at > 0) {
                service.sortCategory(selectedCategory.id, categories.get(at - 1).id, (data, e) -> done(data, e));
            }
        };
    }

    private void done(BaseResponse data, Exception e) {
        if (data != null && data.isSuccess()) {
            onChanged.run();
        } else {
            ToastUtils.show(activity, i.c(R.string.b13_category_failed));
        }
    }

    private void askName(String current, NameListener listener) {
        EditText edit = new EditText(activity);
        edit.setText(current);
        new AlertDialog.Builder(activity)
                .setTitle(i.c(R.string.b13_category_name))
                .setView(edit)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String name = edit.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show(activity, i.c(R.string.b13_category_name_empty));
                    } else {
                        listener.onName(name);
                    }
                })
                .show();
    }

    private interface NameListener {
        void onName(String name);
    }
}
