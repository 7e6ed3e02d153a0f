/*
 * Split screen for one class's courses. The left pane shows a class label and the group name from
 * the intent, and a ClassCourseSubview built from the intent's group and user ids fills the client
 * layout.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class ClassCourseActivity extends SubviewSplitActivity {

    private BaseSubview subview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three-title left layout must be set before findView can locate the label and name
        // views below.
        setLeftLayout(R.layout.view_left_three_title);

        String groupId = getIntent().getStringExtra("GroupId");
        String groupName = getIntent().getStringExtra("GroupName");
        String userId = getIntent().getStringExtra("USER_ID");

        TextView classLabelView = (TextView) findView(R.id.view_left_one_title);
        classLabelView.setText(String.format("%s：", i.c(R.string.description_b_ji_ban)));
        TextView classNameView = (TextView) findView(R.id.view_left_one);
        classNameView.setText(groupName);

        subview = new ClassCourseSubview(getBaseActivity(), groupId, userId);
        subview.attach(clientLayout);
    }

    @Override
    protected void onDestroy() {
        // Releases the subview before the activity is torn down; subview is only assigned in
        // onCreate.
        subview.release();
        super.onDestroy();
    }
}
