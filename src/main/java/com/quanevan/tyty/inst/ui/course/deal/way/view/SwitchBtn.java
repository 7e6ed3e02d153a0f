/*
 * Lays out two clickable TextViews side by side and keeps curTag as the only record of which side
 * is selected. Every change goes through selectTag, which marks and bolds the side whose tag
 * equals curTag. A tap selects first and only then notifies the listener, so the listener already
 * sees curTag updated.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-sided switch: each side has a label and a tag. Tapping a side selects it and tells the
 * listener its tag; selectTag selects a side without telling. The first side set starts selected.
 */
public class SwitchBtn extends LinearLayout {

    public interface SwitchListener {
        void onSwitchClick(Object obj);
    }

    public Object curTag;
    private final TextView leftTv;
    private final TextView rightTv;
    private SwitchListener switchListener;

    public SwitchBtn(Context context) {
        this(context, null);
    }

    public SwitchBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Both sides are created before any tag is set, so selectTag can always read both
        // TextViews.
        leftTv = addSide(context);
        rightTv = addSide(context);
    }

    private TextView addSide(Context context) {
        TextView side = new TextView(context);
        side.setGravity(Gravity.CENTER);
        side.setPadding(16, 4, 16, 4);
        side.setOnClickListener(v -> {
            selectTag(v.getTag());
            if (switchListener != null) {
                switchListener.onSwitchClick(v.getTag());
            }
        });
        addView(side, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return side;
    }

    public void setLeft(String text, Object tag) {
        setSide(leftTv, text, tag);
    }

    public void setRight(String text, Object tag) {
        setSide(rightTv, text, tag);
    }

    private void setSide(TextView side, String text, Object tag) {
        side.setText(text);
        side.setTag(tag);
        // The first side given a tag becomes selected because curTag is still null at that point;
        // later calls keep the current selection. E.g. setLeft with tag a, then setRight with tag
        // b, leaves a selected.
        selectTag(curTag == null ? tag : curTag);
    }

    public void selectTag(Object tag) {
        curTag = tag;
        // Tags are compared with equals. A null tag selects neither side, and if both sides carry
        // equal tags, both become selected.
        leftTv.setSelected(tag != null && tag.equals(leftTv.getTag()));
        rightTv.setSelected(tag != null && tag.equals(rightTv.getTag()));
        leftTv.setTypeface(null, leftTv.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        rightTv.setTypeface(null, rightTv.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setSwitchClickListener(SwitchListener listener) {
        this.switchListener = listener;
    }
}
