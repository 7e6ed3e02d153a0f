/*
 * Fills the homework-library tab with the titles of the user's own workcells each time the tab is
 * shown. It asks for the range 0 to 20 with no keyword.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Homework library tab: my homework templates.
 */
public class HomeworkCardSubview extends HomeworkRowsSubview {

    public HomeworkCardSubview(BaseActivity activity, String groupId) {
        super(activity, groupId);
    }

    @Override
    protected void load() {
        CourseService.workcellService.queryMyWorkcells(null, 0, 20, (response, e) -> {
            List<String> texts = new ArrayList<>();
            if (ResponseChecker2.check(response, e, i.c(R.string.description_hqsj)) && response.workcells != null) {
                for (SWorkcell workcell : response.workcells) {
                    texts.add(workcell.title);
                }
            }
            // Runs on every outcome, with an empty list after a failed or empty answer, so old
            // rows are cleared rather than kept; the null handler leaves the rows without taps.
            setRows(texts, null);
        });
    }
}
