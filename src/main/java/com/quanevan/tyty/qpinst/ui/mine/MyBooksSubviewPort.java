/*
 * Shows the favourite papers as tappable text rows inside a scroll view. refresh() replaces all
 * rows with the first page of favourites matching the current search. The delete button toggles
 * the deleting flag. While it is on, a tapped row is removed from the favourites and the list
 * reloads; while it is off, taps do nothing. Rows are built only after createView, so refresh()
 * does nothing before that.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * My favourite books, one row each. With the delete button pressed, tapping a row removes it
 * from the favourites; pressing the button again ends deleting.
 */
public class MyBooksSubviewPort extends BaseSubview {
    private static final int PAGE_SIZE = 50;
    private LinearLayout list;
    /**
     * Must be set before the view is created; only createView reads it.
     */
    private boolean autoRefresh = true;
    /**
     * Toggled by each press of the delete button; onRowClick reads it.
     */
    private boolean deleting;
    /**
     * Null means no filter; search() sets it.
     */
    private String search;

    public MyBooksSubviewPort(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        ScrollView scroll = new ScrollView(getActivity());
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // The view starts empty when auto refresh is off, until someone calls refresh().
        if (autoRefresh) {
            refresh();
        }
        return scroll;
    }

    /**
     * When false the list loads only on refresh().
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setDeleteButton(ColorFiltButton button) {
        // Deleting starts off, so the first press turns it on and the second turns it off.
        button.setOnClickListener(v -> deleting = !deleting);
    }

    public boolean isFiltered() {
        // Any search() call counts as a filter, even with an empty key, because only null means
        // unfiltered.
        return search != null;
    }

    public void search(String key) {
        this.search = key;
        // If the view does not exist yet, the key is kept and used by the next refresh after
        // createView.
        refresh();
    }

    public void refresh() {
        // The list exists only after createView. An earlier call returns without sending a
        // request.
        if (list == null) {
            return;
        }
        // Sends the search key, which may be null, with 0 and PAGE_SIZE - 1 (49) as the range.
        CourseService.social.getFavoritePapers(search, 0, PAGE_SIZE - 1, (response, e) -> {
            // A reply that arrives after the activity stops being active is dropped before it
            // touches views.
            if (!getActivity().isActive()) {
                return;
            }
            list.removeAllViews();
            // Failure, null papers and an empty page all show the same single placeholder row.
            if (!ResponseChecker2.isSuccess(response, e, "") || response.papers == null || response.papers.isEmpty()) {
                addRow(i.c(R.string.b13_no_content), null);
                return;
            }
            for (Paper paper : response.papers) {
                addRow(paper.title, paper);
            }
        });
    }

    private void addRow(String text, Paper paper) {
        TextView row = new TextView(getActivity());
        row.setText(text);
        row.setPadding(20, 20, 20, 20);
        // The placeholder row gets no click listener, so it can never be deleted.
        if (paper != null) {
            row.setOnClickListener(v -> onRowClick(paper));
        }
        list.addView(row);
    }

    private void onRowClick(Paper paper) {
        if (deleting) {
            // The paper is deleted by its mediaId. The list reloads only after the server
            // confirms, so a failed delete leaves the row in place.
            CourseService.social.deleteFavoritePaper(paper.mediaId, (response, e) -> {
                if (getActivity().isActive() && ResponseChecker2.isSuccess(response, e, "")) {
                    refresh();
                }
            });
        }
    }
}
