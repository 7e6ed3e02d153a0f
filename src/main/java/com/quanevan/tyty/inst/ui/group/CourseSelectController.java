/*
 * Shows the logged-in account's institution courses in a plain list inside a caller's container,
 * and passes a tapped row's position and course to the selection store. attachTo builds the list
 * and runs the first load with no search text. The search button opens a text dialog whose text
 * runs the load again as a filter. Each load replaces the shared courses list, which stays in step
 * with the adapter's rows so that a row position indexes straight into it. editPrice replaces a
 * course's prices and redraws the rows from that same list.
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
import com.quanevan.service.social.model.course.CoursePrice;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The institution's courses to pick one from; the search button filters by a typed text. Courses
 * without a price are listed only when canSelectNoPrices is set; showPrices adds the first price
 * to each row.
 */
public class CourseSelectController {
    private final BaseActivity activity;
    private final boolean showPrices;
    private final boolean canSelectNoPrices;
    @SuppressWarnings("rawtypes")
    private final CourseSelectionStore store;
    /**
     * Holds the courses in the same order as the adapter's rows: row n shows courses.get(n), and
     * the click handler relies on that.
     */
    private final List<SCourseArgu> courses = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public CourseSelectController(BaseActivity activity, View searchButton, SGroupInfo groupInfo, boolean showPrices,
                                  boolean canSelectNoPrices, final CourseSelectionStore store) {
        this.activity = activity;
        this.showPrices = showPrices;
        this.canSelectNoPrices = canSelectNoPrices;
        // The dialog's typed text goes to load as the search argument, and the new result replaces
        // the current rows.
        searchButton.setOnClickListener(v -> new RenameDialog(activity, null, null, this::load).show());
        this.store = store;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public void attachTo(ViewGroup container) {
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        // position indexes courses directly, which holds because showRows adds exactly one row per
        // course, in list order.
        listView.setOnItemClickListener((parent, view, position, id) -> store.onClickItem(position, courses.get(position)));
        container.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        load(null);
    }

    private void load(String search) {
        activity.showLoading();
        // Asks for at most 100 courses from offset 0 for the session account's institution;
        // attachTo passes null as the search.
        CourseService.course.getCourses(AppConfig.AppSession.account.instId, search, 0, 100, (CourseListResponse response, Exception error) -> {
            activity.hideLoading();
            // On a failed check, or a response with no course list, the earlier rows stay as they
            // were; hideLoading runs first so the spinner closes either way.
            if (!ResponseChecker2.check(activity, response, error) || response.courses == null) {
                return;
            }
            courses.clear();
            for (SCourseArgu course : response.courses) {
                // Courses without a price are dropped unless canSelectNoPrices is set; with it
                // false, a course whose coursePrices is null or empty never reaches the list.
                if (canSelectNoPrices || hasPrice(course)) {
                    courses.add(course);
                }
            }
            showRows();
        });
    }

    private static boolean hasPrice(SCourseArgu course) {
        return course.coursePrices != null && !course.coursePrices.isEmpty();
    }

    private void showRows() {
        adapter.clear();
        for (SCourseArgu course : courses) {
            // Only the first price tier is shown, after four spaces: a course titled Piano whose
            // first price is 120 shows Piano, four spaces, then the price.
            adapter.add(showPrices && hasPrice(course) ? course.title + "    " + course.coursePrices.get(0).price : course.title);
        }
    }

    /**
     * Asks for the course's price and gives the course that one price tier.
     */
    public void editPrice(final SCourseArgu course, int position) {
        new RenameDialog(activity, null, null, text -> {
            try {
                // Replaces any existing tiers with one holding the parsed number, so a course with
                // three tiers ends with one; input " 45.5 " parses as 45.5 after trim. showRows
                // redraws from courses, so a row changes only if this course is in that list.
                course.coursePrices = Collections.singletonList(new CoursePrice(null, course.id, null, Double.parseDouble(text.trim()), null));
                showRows();
            } catch (NumberFormatException ignored) {
                // not a number: the course keeps no price
            }
        }).show();
    }
}
