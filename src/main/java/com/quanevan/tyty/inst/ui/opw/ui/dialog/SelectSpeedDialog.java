/*
 * A six-row speed picker whose rows are built in the constructor, one TextView per SPEEDS entry in
 * array order. The index in selected is shared by the row click handlers, setSelectedSpeed and
 * updateRows, and updateRows recolours every row from it. A click records the index, recolours,
 * closes the dialog and only then calls the listener.
 */
package com.quanevan.tyty.inst.ui.opw.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Lets the user pick a playback speed from 0.5x to 2x. The listener hears the position in the
 * list (0 to 5) and the speed; the dialog closes on a pick.
 */
public class SelectSpeedDialog extends Dialog {

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(int which, float speed);
    }

    /**
     * The array order fixes the index the listener receives; index 2 is 1.0, which is why selected
     * starts at 2.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private final TextView[] rows = new TextView[SPEEDS.length];
    private int selected = 2;

    public SelectSpeedDialog(Context context, OnSpeedSelectedListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 density-independent pixels to pixels; at density 2.0 this is 32, so each row
        // gets 64 px on the sides and 32 px above and below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int index = 0; index < SPEEDS.length; index++) {
            final int which = index;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            // Float-to-string concatenation, so the labels read "0.5x", "1.0x", "2.0x" rather than
            // "1x" or "2x".
            row.setText(SPEEDS[index] + "x");
            row.setOnClickListener(v -> {
                selected = which;
                updateRows();
                dismiss();
                // The dialog is already dismissed here, so the listener may open another dialog
                // without this one in the way.
                listener.onSpeedSelected(which, SPEEDS[which]);
            });
            rows[index] = row;
            list.addView(row);
        }
        setContentView(list);
        updateRows();
    }

    /** Marks the speed in use; a speed not in the list leaves the mark as it is. */
    public void setSelectedSpeed(float speed) {
        for (int index = 0; index < SPEEDS.length; index++) {
            // Exact float match: 1.0f selects index 2, while 1.01f matches nothing and the
            // previous mark stays.
            if (SPEEDS[index] == speed) {
                selected = index;
            }
        }
        updateRows();
    }

    private void updateRows() {
        for (int index = 0; index < rows.length; index++) {
            // Only the row at selected gets the ls_color_theme colour; every other row is dark
            // grey.
            rows[index].setTextColor(index == selected ? i.a(R.color.ls_color_theme) : Color.DKGRAY);
        }
    }
}
