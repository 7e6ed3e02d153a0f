/*
 * Builds its whole layout in code: a white vertical LinearLayout holding a bold centred title, the
 * message, an initially hidden grey tip, and a centred text that acts as the button. The setters
 * change those views after construction and work before or after show. The confirm handler closes
 * the dialog, then runs the caller's optional listener.
 */
package com.quanevan.tyty.commonqp.customview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a title, a message, an optional small tip and one confirm button that
 * closes it.
 */
public class LSAlertDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView tipView;
    private final TextView confirmView;

    public LSAlertDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // 20 dp in pixels; at density 2.0 pad is 40 px, and the halves used below are 20 px.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Bottom padding is halved because the confirm view adds its own half pad above and below
        // its text.
        root.setPadding(pad, pad, pad, pad / 2);

        titleView = new TextView(activity);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        messageView = new TextView(activity);
        messageView.setPadding(0, pad / 2, 0, 0);
        tipView = new TextView(activity);
        tipView.setTextSize(12);
        tipView.setTextColor(Color.GRAY);
        tipView.setVisibility(View.GONE);
        confirmView = new TextView(activity);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0, pad / 2, 0, pad / 2);
        // Default handler, so the button closes the dialog even if setConfirmButton is never
        // called.
        confirmView.setOnClickListener(v -> dismiss());

        ViewGroup.LayoutParams match = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(titleView, match);
        // Each later child gets its own copy of the params, so no two views share one LayoutParams
        // object.
        root.addView(messageView, new LinearLayout.LayoutParams(match));
        root.addView(tipView, new LinearLayout.LayoutParams(match));
        root.addView(confirmView, new LinearLayout.LayoutParams(match));
        setContentView(root);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessageText(CharSequence message) {
        messageView.setText(message);
    }

    public void setTipText(CharSequence tip) {
        tipView.setText(tip);
        // Null or empty hides the tip entirely, so it leaves no gap under the message.
        tipView.setVisibility(tip == null || tip.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    /**
     * The button closes the dialog, then calls the listener (if any).
     */
    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmView.setText(text);
        confirmView.setOnClickListener(v -> {
            // Dismissing first means the listener runs with the dialog already closed and may open
            // another one.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
