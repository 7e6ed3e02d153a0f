/*
 * Abstract list tab. createView builds a ListView with an empty-state text over it, and
 * onStartView calls the subclass's load(). The load callback passes the rows to show(), which
 * refills both the rows list and the adapter. Subclasses supply rowText for each row's line and
 * may override onRowClicked.
 */
package com.quanevan.tyty.inst.ui.common;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * A tab that lists rows from the backend, one text line per row, with a "no data" text while the
 * list is empty. The rows are requested in load() when the tab is first shown; a row click goes
 * to onRowClicked.
 */
public abstract class TextListSubview<T> extends BaseSubview {
    /**
     * Kept in the same order as the adapter's strings, so list position p is rows.get(p).
     */
    protected final List<T> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public TextListSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        FrameLayout root = new FrameLayout(getContext());
        ListView listView = new ListView(getContext());
        TextView emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(i.c(R.string.prize_list_empty));
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The ListView shows emptyView while the adapter holds no items and hides it otherwise.
        listView.setEmptyView(emptyView);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // Maps the clicked position back to its row through the parallel rows list.
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClicked(rows.get(position)));
        return root;
    }

    @Override
    protected void onStartView() {
        load();
    }

    /** Requests the list; the callback hands the rows (null on failure) to show. */
    protected abstract void load();

    protected abstract String rowText(T row);

    protected void onRowClicked(T row) {
    }

    /**
     * Needs createView to have run, since the adapter is made there.
     */
    protected void show(List<T> list) {
        // Both lists are cleared even for null, so a failed load leaves an empty list with the
        // empty text showing. ArrayAdapter's clear and add refresh the ListView by default.
        rows.clear();
        adapter.clear();
        if (list != null) {
            rows.addAll(list);
            // Adds one line per row, in the same order the rows were added above.
            for (T row : list) {
                adapter.add(rowText(row));
            }
        }
    }
}
