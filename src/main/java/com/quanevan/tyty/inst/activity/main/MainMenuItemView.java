/*
 * Lets the code that fills the main menu handle both entry kinds the same way: it reads the icon
 * and the two dot text views to bind, and it controls tapping through setClickable and
 * setOnClickListener.
 */
package com.quanevan.tyty.inst.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A menu entry of the main screen (MainMenuItem, MainBigItem): its icon, its two dot badges and
 * its click listener.
 */
public interface MainMenuItemView {
    ImageView getImgv();

    TextView getRdt();

    TextView getRdtOnly();

    void setClickable(boolean clickable);

    void setOnClickListener(View.OnClickListener l);
}
