package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.android.swipe.b.b_2;
import com.quanevan.tyty.common.customView.AutoFitView.AutofitTextView;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.IndexView;

/**
 * The views of a book list row, kept in the row view's tag; swipeConsumer reveals the row's
 * actions.
 */
public class BookCellHolder {
    public TextView titleBottom;
    public TextView author;
    public TextView titleDesc;
    public TextView lectureTotal;
    public ImageView cover;
    public TextView canTestView;
    public View cellCompleteStatus;
    public ColorFiltImageView deleteBtn;
    public ColorFiltImageView collectBtn;
    public IndexView index;
    public AutofitTextView ageRangeTv;
    public ImageView booksContentFlag;
    public View hasExercise;
    public View childLayout;
    public View lockViewContainer;
    public ImageView moreIcon;
    public View actionLayout;
    public View contentLayout;
    public View actionCollect;
    public View actionDel;
    public View moveBtn;
    public b_2 swipeConsumer;
}
