package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * The footer row of a list: by default the link to the older messages, or a given text (as
 * "no more content").
 */
public class EmptyStateCell implements com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware {
    private final int textRes;

    public EmptyStateCell() {
        this(R.string.description_groups_load_history);
    }

    public EmptyStateCell(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        TextView text = new TextView(inflater.getContext());
        int pad = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setText(i.c(textRes));
        return text;
    }
}
