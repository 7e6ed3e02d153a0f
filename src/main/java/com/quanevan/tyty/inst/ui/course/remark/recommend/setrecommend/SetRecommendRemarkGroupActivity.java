/*
 * Lists the recommended-remark groups from the same request the picker uses, one line per group
 * with its remark count. Tapping opens that group's remarks; the header button asks for a name,
 * creates the group on the backend and reloads on success. Changes made in the opened group screen
 * appear here after returning, through the base class's reload.
 */
package com.quanevan.tyty.inst.ui.course.remark.recommend.setrecommend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.remark.RecommendRemarkListResponse;
import com.quanevan.service.social.model.remark.SRecommendRemark;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.remark.RemarkLinesActivity;
import com.quanevan.tyty.inst.ui.course.remark.recommend.setrecommend.remarklist.GroupRemarkListActivity;
import com.quanevan.tyty.qpinst.ui.course.remark.recommend.SetRecommendRemarkGroupPortActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The remark groups with their remark counts; a group opens its remarks, the header button adds
 * a group.
 */
public class SetRecommendRemarkGroupActivity extends RemarkLinesActivity {

    /**
     * Parallel to the rows, so a tapped position gives the group passed to
     * GroupRemarkListActivity.
     */
    private final List<SRecommendRemark> groups = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,
                PortChooser.chooseActivity(SetRecommendRemarkGroupActivity.class, SetRecommendRemarkGroupPortActivity.class)));
    }

    @Override
    protected String getTitleText() {
        return i.c(R.string.courses_remark_groups);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerAction.addRightButton(i.c(R.string.courses_remark_group_new)).setOnClickListener(v -> askGroupName());
    }

    private void askGroupName() {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(i.c(R.string.courses_remark_group_new))
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> addGroup(input.getText().toString().trim()))
                .show();
    }

    private void addGroup(String name) {
        // An empty name closes the dialog without a request.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        CourseService.remarkService.addRemarkCategory(name, (BaseResponse r, Exception e) -> {
            if (ResponseChecker2.check(this, r, e, i.c(R.string.button_b_cun), false, true)) {
                // Reloading after the add shows the new group; on failure the list is left as it
                // was.
                load();
            }
        });
    }

    @Override
    protected void load() {
        CourseService.remarkService.getRecommendRemarks((RecommendRemarkListResponse r, Exception e) -> {
            if (!ResponseChecker2.check(this, r, e, i.c(R.string.courses_load_failed), false, true)) {
                return;
            }
            groups.clear();
            List<String> items = new ArrayList<>();
            // A missing group list shows as empty.
            for (SRecommendRemark group : r.remarkCategorys != null ? r.remarkCategorys : new ArrayList<SRecommendRemark>()) {
                groups.add(group);
                // Each line is the name followed by the group's total in parentheses, for example
                // "Praise (5)".
                items.add(group.getCategoryName() + " (" + group.total + ")");
            }
            showLines(items, i.c(R.string.courses_no_remark));
        });
    }

    @Override
    protected void onItemClick(int position) {
        // The whole group object travels as the "category" extra, giving the next screen its id
        // and name.
        GroupRemarkListActivity.start(this, groups.get(position));
    }
}
