package com.quanevan.tyty.inst.ui.adapter.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.inst.R;

/**
 * Row of a share list: snapshot, title, sharer name, content-type tag and a check mark. Kept in
 * the row view's tag.
 */
public class ShareCellHolder {
    public ImageView snapshotView;
    public TextView titleView;
    public TextView nameView;
    public TextView tagView;
    public ImageView checkView;

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ShareCellHolder holder = new ShareCellHolder();
        holder.snapshotView = new ImageView(context);
        holder.titleView = new TextView(context);
        holder.nameView = new TextView(context);
        holder.tagView = new TextView(context);
        holder.checkView = new ImageView(context);
        holder.checkView.setVisibility(View.INVISIBLE);
        row.addView(holder.snapshotView);
        row.addView(holder.titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(holder.nameView);
        row.addView(holder.tagView);
        row.addView(holder.checkView);
        row.setTag(holder);
        return row;
    }

    public void setSnapshot(String url) {
        ImageLoadUtils.loadImage(url, R.drawable.ls_book_default, snapshotView, snapshotView.getContext());
    }

    /** Clears what a reused row may still show from its previous item. */
    public void reset() {
        nameView.setOnClickListener(null);
        nameView.setClickable(false);
        titleView.setText("");
    }
}
