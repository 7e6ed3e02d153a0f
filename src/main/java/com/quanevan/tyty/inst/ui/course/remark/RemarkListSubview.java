/*
 * Fetches the remark list filtered by the current search text and source type, turns each lesson
 * into a row, and keeps the lessons in a parallel list so a tapped row index finds its lesson. The
 * search can change through setSearch or the filter dialog, and either way a fresh load follows.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.course.RemarkListResponse;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Lecture remarks of the user's classes. The filter button, when given, asks for a search text
 * and reloads the list with it.
 */
public class RemarkListSubview extends CourseListPage {

    protected final String userId;
    protected String search;
    protected final String title;
    protected final eRemarkFromType fromType;
    /**
     * Filled in the same order as the rows, so row position equals list index; replaced on every
     * successful load.
     */
    protected final List<SLecture> lectures = new ArrayList<>();

    public RemarkListSubview(BaseActivity activity, String userId, String search, String title, eRemarkFromType fromType, View filterButton) {
        super(activity);
        this.userId = userId;
        this.search = search;
        this.title = title;
        this.fromType = fromType;
        if (filterButton != null) {
            // Without a button the search can still change through setSearch.
            filterButton.setOnClickListener(v -> showFilter());
        }
    }

    public void setSearch(String search) {
        this.search = search;
        load();
    }

    private void showFilter() {
        EditText input = new EditText(activity);
        // The dialog starts with the current search so the user edits rather than retypes it; the
        // trimmed text, even when empty, becomes the new search.
        input.setText(search);
        new AlertDialog.Builder(activity)
                .setTitle(i.c(R.string.button_shai_xuan))
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> setSearch(input.getText().toString().trim()))
                .show();
    }

    @Override
    protected void load() {
        CourseService.remarkService.getRemarkList(search, null, null, null, null, fromType, 0, 100,
                (RemarkListResponse response, Exception e) -> {
                    if (!check(response, e, i.c(R.string.courses_load_failed))) {
                        return;
                    }
                    List<String> items = new ArrayList<>();
                    // Cleared only after a successful check, so a failed load leaves the earlier
                    // lessons untouched.
                    lectures.clear();
                    if (response.lectures != null) {
                        lectures.addAll(response.lectures);
                        for (SLecture lecture : response.lectures) {
                            // A row reads as start time, two spaces, then title.
                            items.add(lecture.startTime + "  " + lecture.title);
                        }
                    }
                    showLines(items, i.c(R.string.courses_no_remark));
                });
    }

    /** A tapped lesson opens its remark. */
    @Override
    protected void onItemClick(int position) {
        RemarkActivity.launch(activity, lectures.get(position));
    }
}
