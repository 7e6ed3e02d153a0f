/*
 * Builds a class page in code: a title, rows of buttons that open other screens for the current
 * groupInfo, and a RankFragment filling the remaining height. groupInfo is the shared state. The
 * intent supplies it, and results from the manage and edit screens can replace it, read under the
 * same EXTRA_GROUP_INFO key. Without a class in the intent, the page starts the create flow first.
 * onEdited then either shows the new class or closes the page.
 */
package com.quanevan.tyty.qpinst.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.eCrowdScope;
import com.quanevan.service.social.model.eRankType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.CourseActivity;
import com.quanevan.tyty.inst.ui.group.ClassInfoHelper;
import com.quanevan.tyty.inst.ui.group.RelatedCoursesActivity;
import com.quanevan.tyty.inst.ui.group.SelectCourseActivity;
import com.quanevan.tyty.inst.ui.group.homework.HomeworkRankActivity;
import com.quanevan.tyty.inst.ui.group.rank.RankFragment;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;
import com.quanevan.tyty.inst.ui.homework.AssignHomeworkActivity;
import com.quanevan.tyty.qpinst.ui.homework.AssignHomeworkPortActivity;
import com.quanevan.tyty.qpinst.ui.group.rank.ShareRankDialog;

import solid.ren.skinlibrary.b.i;

/**
 * A class's main page (portrait): its name, entries to manage it (members, photo, name, delete)
 * and to edit it, its courses (schedule one, related ones, the course hub), and the class rank,
 * which can be shared as an image. Started without a class it first creates one.
 */
public class GroupMainActivityQP extends BaseActivity {
    /**
     * The same key carries the class into this page and back from the manage and edit screens'
     * result intents.
     */
    public static final String EXTRA_GROUP_INFO = "kGroupInfo";

    /**
     * Null only while a class opened without one is still being created. onEdited fills it in.
     */
    private SGroupInfo groupInfo;
    private TextView titleView;
    private FrameLayout rankContainer;
    private RankFragment rankFragment;

    public static void start(Context context, SGroupInfo groupInfo) {
        Intent intent = new Intent(context, GroupMainActivityQP.class);
        intent.putExtra(EXTRA_GROUP_INFO, groupInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = (SGroupInfo) getIntent().getSerializableExtra(EXTRA_GROUP_INFO);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        root.addView(titleView);
        root.addView(button(i.c(R.string.title_common_use_func_classesManage), this::openManage));
        root.addView(button(i.c(R.string.title_bjbj), this::openEdit));
        root.addView(button(i.c(R.string.description_check_homework_complete_degree), this::openHomeworkRank));
        LinearLayout row = new LinearLayout(this);
        row.addView(button(i.c(R.string.button_groups_share), this::shareRank));
        row.addView(button(i.c(R.string.title_course_scheduling), this::selectCourse));
        row.addView(button(i.c(R.string.title_glkc), this::openRelatedCourses));
        row.addView(button(i.c(R.string.title_course_manage), this::openCourseHub));
        row.addView(button(i.c(R.string.title_homewrok_manage), this::openHomework));
        root.addView(row);
        rankContainer = new FrameLayout(this);
        // A height of 0 with weight 1 makes the rank area take all height left after the title and
        // buttons.
        root.addView(rankContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // A null class means create mode. The edit screen opens at once, and its result goes to
        // onEdited.
        if (groupInfo == null) {
            EditClassActivityPort.start(this, this::onEdited);
        } else {
            showGroup(groupInfo);
        }
    }

    /**
     * The rank fragment is built once, for the first class shown. Later calls only change the
     * title, so the rank keeps the first class's id.
     */
    private void showGroup(SGroupInfo group) {
        titleView.setText(group.title);
        if (rankFragment == null) {
            rankFragment = new RankFragment(this, RankPresenter.eFrom.eClass, group.id, eCrowdScope.group);
            rankFragment.attachTo(rankContainer);
        }
    }

    /**
     * Wraps the action in a click listener so that the buttons can be declared as method
     * references.
     */
    private Button button(String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    private void openManage() {
        // A deleted class closes the page. Any other result keeps the current class unless the
        // result carries a replacement, and the title is refreshed either way, for example after a
        // rename in the manage screen.
        startForResult(GroupManageActivityPort.createIntent(this, groupInfo), (resultCode, data) -> {
            if (resultCode == ClassInfoHelper.RESULT_DELETED) {
                finish();
            } else {
                SGroupInfo group = data == null ? null : (SGroupInfo) data.getSerializableExtra(EXTRA_GROUP_INFO);
                if (group != null) {
                    groupInfo = group;
                }
                titleView.setText(groupInfo.title);
            }
        });
    }

    private void openHomeworkRank() {
        HomeworkRankActivity.start(this, groupInfo.id, null);
    }

    /**
     * Shares the class's top ten in task completion over the rank's scope as an image; as in the
     * rank's task tab, a custom range falls back to the month.
     */
    private void shareRank() {
        // For example, with the rank on a custom range the share uses month, and with week it
        // stays week.
        eTimeScope scope = rankFragment.timeScope == eTimeScope.custom ? eTimeScope.month : rankFragment.timeScope;
        // Asks for the first page of ten users, starting at index 0, ranked by task for this
        // class.
        CourseService.social.getUserRanking(eCrowdScope.group, groupInfo.id, eRankType.task, scope, null, null, 0, 10, (resp, e) -> {
            // On failure ResponseChecker2 handles the error and no dialog opens. The dialog gets
            // the same scope that was requested, so its label matches the data.
            if (ResponseChecker2.check(this, resp, e, null, false, true)) {
                new ShareRankDialog(this, resp.userStats, groupInfo, scope).show();
            }
        });
    }

    private void selectCourse() {
        // The result is ignored; nothing on this page depends on the chosen course.
        SelectCourseActivity.startForGroup(this, groupInfo, (resultCode, data) -> {
        });
    }

    private void openRelatedCourses() {
        RelatedCoursesActivity.start(this, groupInfo, (resultCode, data) -> {
        });
    }

    /** The class's homework hub: its completion tab checks the class's students against its tasks. */
    private void openHomework() {
        // PortChooser picks between the landscape and portrait homework screens.
        Intent intent = new Intent(this, PortChooser.choose(AssignHomeworkActivity.class, AssignHomeworkPortActivity.class));
        // The receiving screen reads the plain string keys groupId and groupName, not
        // EXTRA_GROUP_INFO.
        intent.putExtra("groupId", groupInfo.id);
        intent.putExtra("groupName", groupInfo.title);
        startActivity(intent);
    }

    private void openCourseHub() {
        CourseActivity.launchWithGroup(this, groupInfo, true);
    }

    private void openEdit() {
        // Edit results share onEdited with creation, so a renamed class updates the title through
        // showGroup.
        EditClassActivityPort.startForEdit(this, true, groupInfo, this::onEdited);
    }

    /**
     * 100 (created) and 101 (edited) bring the class back; creating nothing closes the page.
     */
    private void onEdited(int resultCode, Intent data) {
        // A result without a class in its data counts as nothing created or changed, whatever its
        // code.
        SGroupInfo group = data == null ? null : (SGroupInfo) data.getSerializableExtra(EXTRA_GROUP_INFO);
        if ((resultCode == 100 || resultCode == ClassInfoHelper.RESULT_UPDATED) && group != null) {
            groupInfo = group;
            showGroup(group);
        } else if (groupInfo == null) {
            finish();
        }
    }
}
