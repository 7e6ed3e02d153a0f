/*
 * Shows a scrollable help page built in code, with no layout file: a larger title above a body
 * text, both read from string resources through i.c. start() lets PortChooser pick between this
 * activity and HelpPortActivity, and launches whichever class it returns.
 */
package com.quanevan.tyty.inst.ui.prize.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.prize.HelpPortActivity;

import solid.ren.skinlibrary.b.i;

/**
 * How points and prizes work (the help button of the prize centre).
 */
public class HelpActivity extends BaseActivity {

    public static void start(Activity activity) {
        // Only the class returned by chooseActivityClass is started, so the caller never names
        // either screen directly.
        activity.startActivity(new Intent(activity, PortChooser.chooseActivityClass(HelpActivity.class, HelpPortActivity.class)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The padding is in pixels, since setPadding takes raw pixels.
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        // Text size is in scaled pixels, the unit setTextSize uses by default.
        title.setTextSize(20);
        title.setText(i.c(R.string.prize_help_title));
        TextView text = new TextView(this);
        text.setText(i.c(R.string.prize_help_text));
        layout.addView(title);
        layout.addView(text);
        // The column is wrapped in a ScrollView so that a long help text can scroll rather than be
        // cut off.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }
}
