/*
 * Builds a bottom bar holding a menu text button, previous and next image buttons and a page text,
 * and appends it to the container given to the constructor. Callers wire clicks and page text
 * through the getters and setters, and can slide the bar with createSlideAnimator.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom bar of a teaching screen: the flow menu button, previous / next step buttons and the
 * page number, built into the container it is given.
 */
public class CommonMenu {

    protected final LinearLayout bar;
    private final TextView menuButton;
    private final ImageView prevButton;
    private final TextView pageText;
    private final ImageView nextButton;

    /**
     * Children are added in this order, so the bar reads menu, previous, page, next. The bar joins
     * the container as soon as the menu is constructed.
     */
    public CommonMenu(Context context, ViewGroup container) {
        bar = new LinearLayout(context);
        menuButton = new TextView(context);
        prevButton = new ImageView(context);
        pageText = new TextView(context);
        nextButton = new ImageView(context);
        bar.addView(menuButton);
        bar.addView(prevButton);
        bar.addView(pageText);
        bar.addView(nextButton);
        container.addView(bar);
    }

    public ImageView getPrevButton() {
        return prevButton;
    }

    public ImageView getNextButton() {
        return nextButton;
    }

    public TextView getPageText() {
        return pageText;
    }

    /**
     * The three short methods here return the same views as getPrevButton, getNextButton and
     * getPageText under other names.
     */
    public ImageView getPrePageBtn() { return getPrevButton(); }

    public ImageView getNextPageBtn() { return getNextButton(); }

    public TextView getPageTv() { return getPageText(); }

    public void setOnMenuClickListener(View.OnClickListener listener) {
        menuButton.setOnClickListener(listener);
    }

    public void setMenuText(String text) {
        menuButton.setText(text);
    }

    public void setPrevVisible(boolean visible) {
        // INVISIBLE keeps the button's space, so hiding one arrow does not shift the page text.
        prevButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setNextVisible(boolean visible) {
        nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFlowButtonEnabled(boolean enabled) {
        menuButton.setEnabled(enabled);
    }

    public void setPageButtonsEnabled(boolean enabled) {
        prevButton.setEnabled(enabled);
        nextButton.setEnabled(enabled);
    }

    /** Slides the bar down out of sight (start) and back (reverse). */
    public ObjectAnimator createSlideAnimator() {
        // The distance is the bar's height at the time of the call. Before the bar has been laid
        // out, the height is 0 and the animation moves nothing.
        return ObjectAnimator.ofFloat(bar, "translationY", 0, bar.getHeight());
    }
}
