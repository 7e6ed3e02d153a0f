/*
 * Base for course pages that list plain text lines. onCreateContent builds a ListView and a hidden
 * empty-state TextView, onShown calls the subclass's load() every time the page is shown, and the
 * subclass's callback passes its lines to showLines, which refreshes the adapter and toggles the
 * empty text. Taps reach onItemClick by position, so subclasses keep their own objects in the same
 * order as the lines.
 */
package com.quanevan.tyty.inst.ui.course.base;

import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A course page that shows one line per item, loaded from the backend each time the page is
 * shown. Subclasses send the request in load() and hand the lines to showLines().
 */
public abstract class CourseListPage extends BaseCourseFragment {

    protected ListView listView;
    protected TextView emptyView;
    /**
     * The adapter holds this very list, so it is only changed in place with clear and addAll and
     * is never replaced.
     */
    protected final List<String> lines = new ArrayList<>();
    protected ArrayAdapter<String> adapter;

    public CourseListPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreateContent() {
        listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        emptyView = new TextView(activity);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        contentContainer.addView(listView);
        contentContainer.addView(emptyView);
    }

    @Override
    public void onShown() {
        load();
    }

    /** Sends the page's request; the answer goes to showLines. */
    protected abstract void load();

    protected void onItemClick(int position) {
    }

    /** True when the answer is usable; a failure is reported with the given message. */
    protected boolean check(BaseResponse response, Exception e, String failMessage) {
        return ResponseChecker2.check(activity, response, e, failMessage, false, true);
    }

    /**
     * Needs onCreateContent to have run, since it uses adapter and emptyView. A null list counts
     * as empty: the lines are cleared and emptyText becomes visible while the list stays in place.
     */
    protected void showLines(List<String> items, String emptyText) {
        lines.clear();
        if (items != null) {
            lines.addAll(items);
        }
        adapter.notifyDataSetChanged();
        emptyView.setText(emptyText);
        emptyView.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** One line per user (the display name); the users are kept in into, in the lines' order. */
    protected void showUsers(List<SUser> into, List<SUser> users, String emptyText) {
        into.clear();
        List<String> names = new ArrayList<>();
        // A null users list is treated as empty, which leaves into empty and the empty text
        // showing. into and names grow together, so line i belongs to into.get(i).
        for (SUser user : users != null ? users : new ArrayList<SUser>()) {
            into.add(user);
            names.add(UserNameUtils.getDisplayName(user));
        }
        showLines(names, emptyText);
    }

    public List<String> getLines() {
        return lines;
    }
}
