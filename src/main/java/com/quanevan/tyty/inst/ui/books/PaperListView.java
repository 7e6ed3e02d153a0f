/*
 * Builds a scrolling vertical list with one plain text row per paper title when the base class
 * asks for the view. The list passed in is read only then.
 */
package com.quanevan.tyty.inst.ui.books;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The paid books of one reply, one title per row.
 */
public class PaperListView extends BaseSubview {
    private final List<Paper> papers;

    public PaperListView(BaseActivity activity, List<Paper> papers) {
        super(activity);
        this.papers = papers;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        ScrollView scroll = new ScrollView(getActivity());
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // A null or empty list still gets one placeholder row, so the page is never blank.
        if (papers == null || papers.isEmpty()) {
            addRow(list, i.c(R.string.b13_no_content));
        } else {
            for (Paper paper : papers) {
                addRow(list, paper.title);
            }
        }
        return scroll;
    }

    private void addRow(LinearLayout list, String text) {
        TextView row = new TextView(getActivity());
        row.setText(text);
        // Padding is in pixels, so rows are inset 24 px on every side whatever the screen density.
        row.setPadding(24, 24, 24, 24);
        list.addView(row);
    }
}
