// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, obfuscated build): BaseViewHolder
// finds views of one row by id and sets their text, images, colours and visibility.
package com.chad.library.adapter.base;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** Same as getView. */
    public <T extends View> T b(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return itemView;
    }

    /** Same as getConvertView. */
    public View a() {
        return getConvertView();
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Same as setText. */
    public BaseViewHolder a(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    /** Shows the view, or makes it invisible (it keeps its space). */
    public BaseViewHolder a(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Shows the view, or hides it as GONE. */
    public BaseViewHolder b(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets the image of an ImageView from a drawable resource. */
    public BaseViewHolder a(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** Sets the background colour. */
    public BaseViewHolder b(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** Sets the background from a drawable resource (0 removes it). */
    public BaseViewHolder c(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** Sets the text colour of a TextView. */
    public BaseViewHolder d(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** Sets the image of an ImageView, or the background of any other view. */
    public BaseViewHolder a(int viewId, Drawable drawable) {
        View view = getView(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Makes a click on the child view go to the adapter's OnItemChildClickListener. */
    @SuppressWarnings("unchecked")
    public BaseViewHolder a(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (adapter != null && adapter.getOnItemChildClickListener() != null && getLayoutPosition() != RecyclerView.NO_POSITION) {
                // The layout position goes to the listener as it stands and no clickable flag is
                // set, whereas the library's BaseViewHolder passes the adapter position less the
                // adapter's header count, so positions differ once headers are added.
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getLayoutPosition());
            }
        });
        return this;
    }
}
