package com.quanevan.tyty.qpinst.ui.books;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.eCategoryType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.books.dialog.CategoryDialog;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Bookshelf cell of the portrait home page: the school's content categories, and (for those who
 * may add categories) a button opening the category manager; without categories, the empty
 * bookshelf (NoDataCategoryBookFragment).
 */
public class OpenCourseCategorySubview extends BaseSubview {
    /** How category rows are shown: plain (edit/delete buttons) or with their sort index. */
    public enum eShowType {
        eNormal,
        eSort
    }

    private final List<LSCategory> categories = new ArrayList<>();
    private final CategoryDialog categoryDialog;
    private LinearLayout list;
    private FrameLayout emptyView;
    private NoDataCategoryBookFragment emptyFragment;

    public OpenCourseCategorySubview(BaseActivity activity) {
        super(activity);
        categoryDialog = new CategoryDialog(activity, this::loadCategories);
    }

    public View createView(ViewGroup parent) {
        return getContentView();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button manage = new Button(getActivity());
        manage.setId(R.id.edit_btn);
        manage.setText(i.c(R.string.b13_category_manage));
        manage.setVisibility(AppConfig.canAddCategory() ? View.VISIBLE : View.GONE);
        manage.setOnClickListener(v -> categoryDialog.show(categories));
        root.addView(manage);
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        emptyView = new FrameLayout(getActivity());
        emptyView.setId(View.generateViewId());
        root.addView(emptyView);
        loadCategories();
        return root;
    }

    public void loadCategories() {
        new ShareService(null).getCategories(eCategoryType.book_inst, 0, 100, (data, e) -> {
            if (data == null || !data.isSuccess()) {
                return;
            }
            categories.clear();
            if (data.categories != null) {
                categories.addAll(data.categories);
            }
            list.removeAllViews();
            for (LSCategory category : categories) {
                TextView row = new TextView(getActivity());
                row.setText(category.title);
                row.setPadding(24, 16, 24, 16);
                list.addView(row);
            }
            categoryDialog.setCategories(new ArrayList<>(categories));
            showEmpty(categories.isEmpty());
        });
    }

    /** Without categories the cell shows NoDataCategoryBookFragment (its add button opens the category dialog). */
    private void showEmpty(boolean empty) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (empty && emptyFragment == null) {
            emptyFragment = new NoDataCategoryBookFragment(categoryDialog);
            fm.beginTransaction().replace(emptyView.getId(), emptyFragment).commitAllowingStateLoss();
        } else if (!empty && emptyFragment != null) {
            fm.beginTransaction().remove(emptyFragment).commitAllowingStateLoss();
            emptyFragment = null;
        }
    }
}
