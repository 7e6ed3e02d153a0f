/*
 * Scroll view holding one vertical LinearLayout, made in the constructor, to which every factory
 * appends a full-width ScrollButton. All factories end in append with a line limit of 1, 2 or 3,
 * and the many names are aliases for these three limits. Only addButton with a title also sets
 * text. Buttons stay in insertion order, and nothing here removes them.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Vertical scrolling list of tab buttons. Each create/add/new method appends a ScrollButton and
 * returns it; the wide forms allow longer (e.g. English) titles to wrap onto more lines.
 */
public class ButtonsContainer extends ScrollView {

    /**
     * These are the line limits handed to each ScrollButton; the higher ones let long titles wrap.
     */
    private static final int NORMAL_LINES = 1;
    private static final int WIDE_LINES = 2;
    private static final int WIDER_LINES = 3;

    private final LinearLayout layout;

    public ButtonsContainer(Context context) {
        this(context, null);
    }

    public ButtonsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This is the one direct child a ScrollView allows. Its height wraps its content, so the
        // list scrolls once it grows taller than the view.
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The layout holding the buttons, in the order they were added.
     */
    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Builds a button with the given line limit and adds it at the end at full width; the caller
     * titles or styles the returned button.
     */
    protected ScrollButton append(Context context, int maxLines) {
        ScrollButton button = new ScrollButton(context, maxLines);
        layout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public ScrollButton createButton(Context context) {
        return append(context, NORMAL_LINES);
    }

    public ScrollButton createWideButton(Context context) {
        return append(context, WIDE_LINES);
    }

    public ScrollButton createWiderButton(Context context) {
        return append(context, WIDER_LINES);
    }

    /**
     * Uses the same three-line limit as createWiderButton.
     */
    public ScrollButton createLongButton(Context context) {
        return append(context, WIDER_LINES);
    }

    public ScrollButton addButton(Context context) {
        return createButton(context);
    }

    /**
     * Adds a button already showing the title.
     */
    public ScrollButton addButton(Context context, String title) {
        ScrollButton button = createButton(context);
        button.setText(title);
        return button;
    }

    public ScrollButton addWideButton(Context context) {
        return createWideButton(context);
    }

    public ScrollButton addExtraWideButton(Context context) {
        return createWiderButton(context);
    }

    public ScrollButton newButton(Context context) {
        return createButton(context);
    }

    /**
     * newCnButton matches createButton with 1 line, while newEnButton below matches
     * createWideButton with 2 lines.
     */
    public ScrollButton newCnButton(Context context) {
        return createButton(context);
    }

    public ScrollButton newEnButton(Context context) {
        return createWideButton(context);
    }
}
