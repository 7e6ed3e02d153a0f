/*
 * Builds one ListEmptyView with the image and text given to the constructor and hands it out
 * through getEmptyView(); attachTo only prepares the view and does not add it to the list.
 */
package com.quanevan.common.UI;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the view a list shows when it has no items: a ListEmptyView with the given image and
 * text, created for the list's context when first attached and sized to fill the list.
 */
public class EmptyViewHelper {

    private final int imageResId;
    private final int headerResId;
    private ListEmptyView emptyView;

    public EmptyViewHelper(int imageResId, int headerResId) {
        this.imageResId = imageResId;
        this.headerResId = headerResId;
    }

    public void attachTo(RecyclerView recyclerView) {
        // Built once, with the context of the first list; later calls reuse it.
        if (emptyView == null) {
            emptyView = new ListEmptyView(recyclerView.getContext());
            // A zero id leaves that part of the view empty.
            if (imageResId != 0) {
                emptyView.setImage(imageResId);
            }
            if (headerResId != 0) {
                emptyView.setHeader(headerResId);
            }
        }
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Null until attachTo has run.
     */
    public View getEmptyView() {
        return emptyView;
    }
}
