/*
 * Shows the institution's courses in a multiple-choice list and keeps track, by course id, of
 * which ones are ticked. The constructor copies the group's courses into both initial and
 * selected. attachTo builds the list and loads it, and the search button reloads with typed text.
 * Each load re-ticks rows from selected, so ticks survive a filter that hides them. Clicks update
 * selected; isModified compares its ids with initial, and getSelectedCourses returns a copy of its
 * values in insertion order.
 */
package com.quanevan.tyty.inst.ui.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.CourseListResponse;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.RenameDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The institution's courses with a tick for each course related to the group; the search button
 * filters the list by a typed text. The ticks start from the group's courses and can be changed
 * while editing, or for a group not saved yet.
 */
public class RelatedCoursesController {
    private final BaseActivity activity;
    /**
     * True when editing, when there is no group, or when the group's id is null; otherwise the
     * list is disabled and the ticks cannot change.
     */
    private final boolean changeable;
    /**
     * Keyed by course id, so a duplicate id keeps its first position but holds the last course;
     * LinkedHashMap keeps insertion order for getSelectedCourses.
     */
    private final Map<String, SCourseArgu> initial = new LinkedHashMap<>();
    private final Map<String, SCourseArgu> selected = new LinkedHashMap<>();
    private final List<SCourseArgu> courses = new ArrayList<>();
    private ListView listView;
    private ArrayAdapter<String> adapter;

    public RelatedCoursesController(BaseActivity activity, View searchButton, SGroupInfo groupInfo, boolean edit) {
        this.activity = activity;
        this.changeable = edit || groupInfo == null || groupInfo.id == null;
        if (groupInfo != null && groupInfo.getCourses() != null) {
            for (SCourseArgu course : groupInfo.getCourses()) {
                initial.put(course.id, course);
            }
        }
        // selected starts equal to initial, so isModified is false until a tick changes.
        selected.putAll(initial);
        searchButton.setOnClickListener(v -> new RenameDialog(activity, null, null, this::load).show());
    }

    public void attachTo(ViewGroup container) {
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setEnabled(changeable);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SCourseArgu course = courses.get(position);
            // The list view has already toggled the row's checked state before this listener runs,
            // so isItemChecked gives the new state.
            if (listView.isItemChecked(position)) {
                selected.put(course.id, course);
            } else {
                selected.remove(course.id);
            }
        });
        container.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        load(null);
    }

    private void load(String search) {
        activity.showLoading();
        // Asks for up to 100 courses from offset 0 for the session account's institution, with the
        // search text or null.
        CourseService.course.getCourses(AppConfig.AppSession.account.instId, search, 0, 100, (CourseListResponse response, Exception error) -> {
            activity.hideLoading();
            // A failed check leaves the previous rows and ticks untouched.
            if (!ResponseChecker2.check(activity, response, error) || response.courses == null) {
                return;
            }
            courses.clear();
            courses.addAll(response.courses);
            adapter.clear();
            for (int n = 0; n < courses.size(); n++) {
                adapter.add(courses.get(n).title);
                // Ticks come from selected, not from the old row state: a course that is ticked,
                // filtered out and filtered back in shows ticked again. Ticked courses missing
                // from this result stay in selected.
                listView.setItemChecked(n, selected.containsKey(courses.get(n).id));
            }
        });
    }

    public boolean isModified() {
        // Compares ids only, so unticking a course and ticking it again counts as unmodified.
        return !selected.keySet().equals(initial.keySet());
    }

    public ArrayList<SCourseArgu> getSelectedCourses() {
        return new ArrayList<>(selected.values());
    }
}
