package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanevan.tyty.common.tools.ImageLoadUtils;

/**
 * A list cell with one picture: subclasses build the view (setting imageView when they have one)
 * and call loadImage while binding; the default drawable shows until (or instead of) the picture.
 */
public abstract class ImageItemCell {
    public ImageView imageView;
    private final int defaultImageRes;

    protected ImageItemCell(int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindData(int position, Object data, boolean isSelected);

    protected void loadImage(String url) {
        // Cells laid out as text columns only have no picture view.
        if (imageView == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(defaultImageRes);
        } else {
            ImageLoadUtils.loadImage(url, defaultImageRes, imageView, imageView.getContext());
        }
    }
}
