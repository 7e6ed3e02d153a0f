/*
 * Fetches one user's homework shares for a date through the task source and rebuilds a scrolling
 * column of text rows from the response. createView builds a vertical root with an optional title
 * and a ScrollView holding the rows container. loadDate records the date and calls the source, and
 * the source's callback showTasks refills the rows. onStartView reloads the last recorded date, so
 * a date must be set before the view starts for anything to load.
 */
package com.quanevan.tyty.inst.ui.group.homework.status;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.AssignedSharesResponse;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.service.social.model.eWorkcellStatus;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.mine.task.UserTaskSource;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * A user's homework of one day, one row per assignment with its status; in teacher mode a row
 * also shows how many days are completed.
 */
public class TaskStatusList extends BaseSubview {

    /**
     * Plain flags read while the view is built and on every refresh. defaults clears both,
     * teacherMode sets one, and each returns this so calls can be chained.
     */
    public static class Options {
        boolean teacherMode;
        boolean portMode;

        public Options defaults() {
            teacherMode = false;
            portMode = false;
            return this;
        }

        public Options teacherMode() {
            teacherMode = true;
            return this;
        }
    }

    private final String title;
    private final UserTaskSource source;
    protected final SUser user;
    protected final Options options;
    /**
     * Null until loadDate runs or a subclass sets it; while it is null, onStartView loads nothing.
     */
    protected String date;
    /**
     * Created in createView and emptied and refilled by every successful response.
     */
    private LinearLayout rows;

    public TaskStatusList(BaseActivity activity, String title, UserTaskSource source, SUser user, Options options) {
        super(activity);
        this.title = title;
        this.source = source;
        this.user = user;
        this.options = options;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        if (!options.portMode) {
            TextView titleView = new TextView(getActivity());
            titleView.setText(title);
            titleView.setPadding(24, 16, 24, 16);
            root.addView(titleView);
        }
        ScrollView scroll = new ScrollView(getActivity());
        rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        root.addView(scroll);
        return root;
    }

    /** Puts the list into the hosting screen's content area. */
    public void setup() {
        // The cast throws if the hosting activity is not a ViewBaseActivity.
        attachTo(((ViewBaseActivity<?, ?>) getActivity()).getContentContainer());
    }

    @Override
    protected void onStartView() {
        if (date != null) {
            loadDate(date);
        }
    }

    public void loadDate(String date) {
        this.date = date;
        source.load(date, this::showTasks);
    }

    private void showTasks(AssignedSharesResponse response, Exception e) {
        // On a failed check it returns before touching the rows, so the rows shown before stay on
        // screen.
        if (!ResponseChecker2.check(getActivity(), response, e, null, false, true)) {
            return;
        }
        List<SShareAssignment> tasks = response.shares;
        // Called so the view, and with it rows, exists before the rows are cleared, even when the
        // response arrives before the view is shown.
        getContentView();
        // Every response replaces all rows, and a null shares list leaves the column empty.
        rows.removeAllViews();
        for (int n = 0; tasks != null && n < tasks.size(); n++) {
            SShareAssignment task = tasks.get(n);
            TextView row = new TextView(getActivity());
            String text = task.title + "  " + statusLabel(task.workcellStatus);
            if (options.teacherMode) {
                // For example, a task with 3 of 10 days completed gets "  3/10" appended after its
                // status label.
                text += "  " + task.completedDays + "/" + task.totalDays;
            }
            row.setText(text);
            row.setPadding(24, 16, 24, 16);
            rows.addView(row);
        }
    }

    /**
     * A null status gives an empty string. publishing, ongoing and expired get their own labels,
     * and every other status falls through to the default label.
     */
    static String statusLabel(eWorkcellStatus status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case publishing:
                return i.c(R.string.description_wks);
            case ongoing:
                return i.c(R.string.description_jxz);
            case expired:
                return i.c(R.string.description_ygq);
            default:
                return i.c(R.string.description_ywj);
        }
    }
}
