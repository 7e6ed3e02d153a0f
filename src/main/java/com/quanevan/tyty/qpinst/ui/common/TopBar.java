package com.quanevan.tyty.qpinst.ui.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quanevan.tyty.common.ui.base.BaseHeader;
import com.quanevan.tyty.qpinst.ui.common.customView.BaseImageButton;
import com.quanevan.tyty.qpinst.ui.common.customView.MainHeaderImageButton;

/**
 * Top bar of the portrait main pages: an inner header on the left and icon buttons on the right,
 * on the bar colour. Buttons can be added only once the bar is attached.
 */
public class TopBar extends BaseHeader {
    private int barColor;
    private BaseHeader innerHeader;
    private LinearLayout barLayout;
    private FrameLayout innerContainer;
    private LinearLayout buttonLayout;

    @Override
    protected View onCreateView(Activity activity, ViewGroup parent) {
        barLayout = new LinearLayout(activity);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        barLayout.setMinimumHeight((int) (48 * activity.getResources().getDisplayMetrics().density));
        barLayout.setBackgroundColor(barColor);
        innerContainer = new FrameLayout(activity);
        barLayout.addView(innerContainer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonLayout = new LinearLayout(activity);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        barLayout.addView(buttonLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (innerHeader != null) {
            innerHeader.attach(activity, innerContainer);
        }
        return barLayout;
    }

    public void setBarColor(int color) {
        barColor = color;
        if (barLayout != null) {
            barLayout.setBackgroundColor(color);
        }
    }

    public int getBarColor() {
        return barColor;
    }

    /** Shows the header in the left part of the bar (now if attached, else on attach). */
    public void setInnerHeader(BaseHeader header) {
        innerHeader = header;
        if (innerContainer != null) {
            innerContainer.removeAllViews();
            if (header != null) {
                header.attach(getActivity(), innerContainer);
            }
        }
    }

    public BaseHeader getInnerHeader() {
        return innerHeader;
    }

    /** Adds an icon button on the right; a text id of 0 leaves it without text. */
    public BaseImageButton addButton(int iconRes, int textRes) {
        MainHeaderImageButton button = new MainHeaderImageButton(getActivity());
        button.setButtonIconResource(iconRes);
        if (textRes != 0) {
            button.setButtonText(textRes);
        } else if (button.getTextView() != null) {
            button.getTextView().setVisibility(View.GONE);
        }
        buttonLayout.addView(button);
        return button;
    }
}
