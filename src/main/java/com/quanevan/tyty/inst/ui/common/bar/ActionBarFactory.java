/*
 * Holds a header's action buttons. attachTo creates a horizontal LinearLayout inside the given
 * container, and addButton appends ColorFiltButtons to it. getButton fills any gap with styled
 * buttons, so a page can ask for button n directly. The buttons list and the layout's children
 * stay in the same order.
 */
package com.quanevan.tyty.inst.ui.common.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanevan.tyty.common.customView.ColorFiltButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of action buttons in a page header. Buttons can be added once the bar has been placed
 * (attachTo, done by the page's addActionBar); getButton makes missing buttons on demand.
 */
public class ActionBarFactory {

    private LinearLayout layout;
    private final List<ColorFiltButton> buttons = new ArrayList<>();

    /**
     * Puts the bar into the container (the header's right area).
     */
    public void attachTo(ViewGroup container) {
        Context context = container.getContext();
        // Each call makes a fresh row, and layout then points at the newest one.
        layout = new LinearLayout(context);
        container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (ColorFiltButton button : buttons) {
            layout.addView(button);
        }
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public ColorFiltButton addButton(String text) {
        // layout must exist, so attachTo has to run first; the button also takes its context from
        // it.
        ColorFiltButton button = new ColorFiltButton(layout.getContext());
        button.setText(text);
        // Keeps the label as given instead of upper-casing it.
        button.setAllCaps(false);
        buttons.add(button);
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * The button at index, adding buttons up to it when missing. Those have no art of their own,
     * so they get a placeholder: a solid rounded shape in the theme colour with white text and
     * padding (the page sets their word).
     */
    public ColorFiltButton getButton(int index) {
        // Loops until the list holds index + 1 buttons: with 1 button, getButton(3) adds three, at
        // indexes 1, 2 and 3.
        while (buttons.size() <= index) {
            ColorFiltButton button = addButton("");
            // Sizes are given in dp and converted to pixels: at density 2, the 4dp corners become
            // 8px and the 12dp by 6dp padding becomes 24px by 12px.
            float density = button.getResources().getDisplayMetrics().density;
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(solid.ren.skinlibrary.b.i.a(com.quanevan.tyty.inst.R.color.ls_color_theme));
            shape.setCornerRadius(4 * density);
            button.setBackground(shape);
            button.setTextColor(Color.WHITE);
            button.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        }
        return buttons.get(index);
    }

    public ColorFiltButton getMainButton() {
        return getButton(0);
    }
}
