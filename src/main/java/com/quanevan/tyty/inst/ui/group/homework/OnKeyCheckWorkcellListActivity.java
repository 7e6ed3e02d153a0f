/*
 * Takes a share id and a date from start, shows the date as the title, adds a one-key check action
 * to the row screen, and fills the rows from the assignment list. The check action calls checkAll
 * for the share and, when the check passes, finishes with RESULT_OK so the caller's callback can
 * refresh. The list request runs once, in onCreate.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.RowsActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The submissions of a clock-in (of one day for a serial one) with a one-key check of them all;
 * after the check the caller gets RESULT_OK.
 */
public class OnKeyCheckWorkcellListActivity extends RowsActivity {

    public static void start(BaseActivity activity, String shareId, String date, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, OnKeyCheckWorkcellListActivity.class);
        // These keys must match the getStringExtra calls in onCreate.
        intent.putExtra("shareId", shareId);
        intent.putExtra("date", date);
        activity.startForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareId = getIntent().getStringExtra("shareId");
        String date = getIntent().getStringExtra("date");
        titleView.setText(date);
        // The action is added before the list arrives, so a check can run while the rows are still
        // loading.
        addAction(i.c(R.string.h12_one_key_check), v -> CourseService.workcellService.checkAll(shareId, (response, e) -> {
            if (ResponseChecker2.check(this, response, e, i.c(R.string.h12_one_key_check), true)) {
                setResult(RESULT_OK);
                finish();
            }
        }));
        // Asks for up to 100 assignments from offset 0 for the share on this date; the second
        // argument is passed as null.
        CourseService.workcellService.getAssignments(shareId, null, date, 0, 100, (response, e) -> {
            List<String> texts = new ArrayList<>();
            if (ResponseChecker2.check(this, response, e) && response.assignments != null) {
                for (SAssignment assignment : response.assignments) {
                    // Each row is the student's display name, two spaces, then done/total such as
                    // 2/4; a missing user gives an empty name.
                    texts.add((assignment.toUser == null ? "" : assignment.toUser.getShowName()) + "  " + assignment.done + "/" + assignment.total);
                }
            }
            // Runs even after a failed check, so the screen shows an empty list rather than
            // waiting.
            setRows(texts);
        });
    }
}
