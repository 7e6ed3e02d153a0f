/*
 * A CommonMenu with no members of its own, kept as a distinct type for slide lessons.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The bottom bar of a slide lesson: the buttons turn the slides.
 */
public class PptMenuView extends CommonMenu {
    public PptMenuView(Context context, ViewGroup container) {
        super(context, container);
    }
}
