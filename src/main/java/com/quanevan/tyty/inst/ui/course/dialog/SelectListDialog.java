/*
 * Extends SelectionDialog by drawing rows with a supplied CellFactory when one is given. It adds
 * helpers that size the content, reload the list, and set a button that closes the dialog before
 * running a callback.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore;

/**
 * SelectionDialog whose rows a cell factory may draw, with a size and an optional action button.
 */
public class SelectListDialog<T> extends SelectionDialog<T> {

    public interface CellFactory<T> {
        View createCell(Context context, T item);
    }

    private final CellFactory<T> cellFactory;

    public SelectListDialog(BaseActivity activity, String title, CourseSelectionStore<T> selectionStore, DataRequester2<T> requester) {
        this(activity, title, selectionStore, requester, null);
    }

    public SelectListDialog(BaseActivity activity, String title, CourseSelectionStore<T> selectionStore, DataRequester2<T> requester,
                            CellFactory<T> cellFactory) {
        super(activity, title, selectionStore, requester);
        this.cellFactory = cellFactory;
    }

    @Override
    protected View createCell(T item) {
        // With no factory, rows fall back to SelectionDialog's plain title text.
        return cellFactory == null ? super.createCell(item) : cellFactory.createCell(getContext(), item);
    }

    public void refresh() {
        // Does nothing until the dialog has been created, since reload needs the adapter.
        reload();
    }

    /**
     * A ViewGroup.LayoutParams size: a pixel count, -1 to fill or -2 to wrap.
     */
    public void setContentHeight(int height) {
        // Edits the content layout's existing params in place and sets them back, so that the new
        // height takes effect.
        ViewGroup.LayoutParams params = getContentLayout().getLayoutParams();
        params.height = height;
        getContentLayout().setLayoutParams(params);
    }

    public void setContentWidth(int width) {
        // The width applies to the whole window while its height stays wrap-content, independent
        // of setContentHeight.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setActionButton(String text, final ActionUserFailListDialog.ActionCallback callback) {
        setPositiveButton(text, v -> {
            // Dismisses first, so the callback runs with the dialog already closed.
            dismiss();
            callback.onDone();
        });
    }
}
