/*
 * Shows the category list as a bottom sheet that opens fully expanded, with CategoryAdapter rows
 * in a vertical RecyclerView. The close button dismisses the sheet. The add button and the row
 * actions are forwarded to the CategoryDialog passed in the two-argument constructor. Without that
 * listener, onCreate dismisses the sheet at once. Results come back through four methods that all
 * ignore unsuccessful calls. setCategories and updateCategories swap in the given list, while
 * reloadCategories and refreshCategories copy into the existing list. All four use the adapter
 * made in initViews, so they must run after the view is created.
 */
package com.quanevan.tyty.qpinst.ui.books.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.common.ui.base.LSDividerItemDecoration;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.books.OpenCourseCategorySubview;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class EditCategoryDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    protected OpenCourseCategorySubview.eShowType showType = OpenCourseCategorySubview.eShowType.eNormal;
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    List<LSCategory> categories;
    CategoryDialog listener;

    /**
     * Leaves listener null, so a sheet built this way dismisses itself in onCreate.
     */
    public EditCategoryDialogFragment() {
        this.categories = new ArrayList<>();
    }

    /**
     * The list is kept by reference, so reloadCategories and refreshCategories clear and refill
     * the caller's own list.
     */
    public EditCategoryDialogFragment(List<LSCategory> categories, CategoryDialog listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reaches the sheet container from the material library to set its peek height and force
        // it expanded each time it starts.
        FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(com.zhy.autolayout.c.b_2.d(974));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Without a listener, neither the row buttons nor the add button could act, so the sheet
        // closes without waiting on saved state.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.category_manage_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        view.findViewById(R.id.common_dialog_close).setOnClickListener(this);
        view.findViewById(R.id.add_btn).setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Draws a 10-unit divider in the light color between category rows.
        recyclerView.addItemDecoration(new LSDividerItemDecoration(LinearLayoutManager.VERTICAL, 10, i.a(R.color.ls_color_light)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CategoryAdapter(categories, listener);
        recyclerView.setAdapter(adapter);


    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_dialog_close) {
            dismiss();
        } else if (id == R.id.add_btn) {
            // The add button does nothing when no listener is set.
            if (listener != null)
                listener.getAddListener().onClick(v);
        }
    }

    /**
     * Replaces the list reference and the adapter's data only on success; a failed call leaves the
     * rows as they were.
     */
    public void setCategories(boolean success, List<LSCategory> categories) {
        if (success) {
            this.categories = categories;
            adapter.setNewData(categories);
        }
    }

    public void reloadCategories(boolean success, List<LSCategory> categories) {
        if (success) {
            // Clearing first means a successful call with a null list empties the sheet. For
            // example, success with null removes all rows and adds none.
            this.categories.clear();
            if (categories != null)
                this.categories.addAll(categories);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Behaves the same as setCategories: the list reference is replaced and the adapter gets the
     * new data.
     */
    public void updateCategories(boolean success, List<LSCategory> categories) {
        if (success) {
            this.categories = categories;
            adapter.setNewData(categories);
        }
    }

    public void refreshCategories(boolean success, List<LSCategory> categories) {
        if (success) {
            // Mutates the current list in place, so the adapter, which holds the same list, only
            // needs notifyDataSetChanged.
            this.categories.clear();
            if (categories != null)
                this.categories.addAll(categories);
            adapter.notifyDataSetChanged();
        }
    }


}
