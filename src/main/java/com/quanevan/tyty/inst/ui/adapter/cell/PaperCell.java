package com.quanevan.tyty.inst.ui.adapter.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.inst.R;

/**
 * Row of a paper list: cover, title and an operation button (e.g. send). Kept in the row view's tag.
 */
public class PaperCell extends ImageItemCell {
    public TextView titleView;
    public ImageView operationButton;

    public PaperCell() {
        super(R.drawable.ls_book_default);
    }

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        PaperCell cell = new PaperCell();
        View row = cell.onCreateView(inflater, parent);
        row.setTag(cell);
        return row;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        operationButton = new ImageView(context);
        row.addView(imageView);
        row.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(operationButton);
        return row;
    }

    @Override
    public void bindData(int position, Object data, boolean isSelected) {
        bind(position, (Paper) data, isSelected);
    }

    public void bind(int position, Paper paper, boolean isSelected) {
        titleView.setText(paper.title);
        loadImage(paper.snapshotUrl);
    }
}
