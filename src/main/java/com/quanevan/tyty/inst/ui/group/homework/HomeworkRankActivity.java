/*
 * Shows a header titled from a string resource and fills the content container with a
 * HomeworkRankPage built for the group and course ids that start passes in.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import solid.ren.skinlibrary.b.i;

/**
 * Hosts a class's HomeworkRankPage: today's homework completion of each member.
 */
public class HomeworkRankActivity extends ViewBaseActivity {
    public static void start(Context context, String groupId, String courseId) {
        Intent intent = new Intent(context, HomeworkRankActivity.class);
        // These key strings must match the ones read back in onCreate.
        intent.putExtra("kGroupId", groupId);
        intent.putExtra("kCourseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.description_check_homework_complete_degree)));
        // The third constructor argument is null; both ids are read back from the intent and are
        // null if the activity was started without them.
        new HomeworkRankPage(getActivity(), getIntent().getStringExtra("kGroupId"), null,
                getIntent().getStringExtra("kCourseId")).attachTo(getContentContainer());
    }
}
