/*
 * Shows one class passed in through the launching intent, with a header for photo, name, creator
 * and member count above member lists. onCreate reads the group from the intent and builds the
 * ClassInfoHelper used for edits. It then fills the header through initTopLayout and either
 * installs one member list fragment or builds one or two tabs, each bound to a list fragment with
 * its own query type. Name edits, photo changes and deletion go through the helpers and report
 * back to the caller with setResult. All the handlers share the groupInfo field, which onDestroy
 * clears.
 */
package com.quanevan.tyty.qpinst.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.user.model.eTokenType;
import com.quanevan.tyty.common.app.AppContext;
import com.quanevan.tyty.common.app.DeviceUtils;
import com.quanevan.tyty.common.app.role.AppRoles;
import com.quanevan.tyty.common.customView.IndicatorTabLayout;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.customView.GroupQrDialog;
import com.quanevan.tyty.common.tools.share.ShareUtils;
import com.quanevan.tyty.commonqp.ui.base.SubviewSplitActivityPort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.SelectClassHelper;
import com.quanevan.tyty.inst.ui.group.ClassInfoHelper;
import com.quanevan.tyty.common.customView.ConfirmDialog;

import solid.ren.skinlibrary.b.h;

/**
 * 班级管理
 * 这个界面将学生和老师分开
 */
public class GroupManageActivityPort extends SubviewSplitActivityPort {
    /**
     * Intent extra key under which the group is passed in, and also put into the result intents
     * sent back on updates.
     */
    public static String EXTRA_GROUP_INFO = "kGroupInfo";

    private IndicatorTabLayout tabLayout;
    private RoundImageView groupImageView;
    private TextView groupNameView;
    private TextView memberCountView;

    /**
     * Group being shown. It is set from the intent in onCreate and replaced by updateGroupInfo
     * when another class is chosen. canManageGroup and initTopLayout read it, so it must be set
     * before them.
     */
    private SGroupInfo groupInfo;
    private ClassInfoHelper classInfoHelper;

    /**
     * Set only in the organization-schema branch. Tab fragments are not kept here, so onDestroy
     * releases only this one.
     */
    private GroupMemberListFragment listFragment;

    /**
     * onCreate reads the group back with getSerializableExtra under the same EXTRA_GROUP_INFO key.
     */
    public static Intent createIntent(Activity activity, SGroupInfo groupInfo) {
        Intent intent = new Intent(activity, GroupManageActivityPort.class);
        intent.putExtra(EXTRA_GROUP_INFO, groupInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before ClassInfoHelper.create and initTopLayout, because both use groupInfo.
        groupInfo = (SGroupInfo) getIntent().getSerializableExtra(EXTRA_GROUP_INFO);

        classInfoHelper = ClassInfoHelper.create(activity, h.c(R.string.description_b_ji_ban), groupInfo);

        String title = h.c(AppRoles.useClassesManageTitle() ? R.string.title_common_use_func_classesManage : R.string.button_bjcy);
        setTitle(title);

        // Must run before the tab setup below, because it is what assigns tabLayout.
        initTopLayout();

        // With an organization schema, a single fragment querying all members is shown and no tabs
        // are added.
        if (AppContext.organizationSchema.hasOrganizationSchema()) {
            listFragment = new GroupMemberListFragment(activity, groupInfo, eGroupQueryType.all);
            setListFragment(listFragment);
        } else {

            // Two tabs: the first lists eGroupQueryType.groupMember and the second lists
            // eGroupQueryType.adminAndTeacher. Without the teacher tab, one tab lists all members.
            if (AppRoles.showTeacherTab()) {

                TabLayout.Tab studentTab = tabLayout.newTab().setText(h.c(R.string.title_xygl));
                tabLayout.addTab(studentTab);

                GroupMemberListFragment teacherFragment = new GroupMemberListFragment(activity, groupInfo, eGroupQueryType.groupMember);
                bindTabContent(studentTab.view, teacherFragment);

                TabLayout.Tab swrTab = tabLayout.newTab().setText(h.c(R.string.title_lsgl));
                tabLayout.addTab(swrTab);
                GroupMemberListFragment parentFragment = new GroupMemberListFragment(activity, groupInfo, eGroupQueryType.adminAndTeacher);
                bindTabContent(swrTab.view, parentFragment);

            } else {

                TabLayout.Tab studentTab = tabLayout.newTab().setText(h.c(R.string.title_xygl));
                tabLayout.addTab(studentTab);
                GroupMemberListFragment parentFragment = new GroupMemberListFragment(activity, groupInfo, eGroupQueryType.all);
                bindTabContent(studentTab.view, parentFragment);
            }

            // Selects index 0 both in the tab widget and in the base class, so the first tab's
            // fragment is shown at start.
            tabLayout.selectTab(tabLayout.getTabAt(0));
            selectTabIndex(0);
        }

        getContentView().setPadding(0, 0, 0, 0);
    }

    private void initTopLayout() {
        setContentLayout(R.layout.include_group_management_top_layout);
        tabLayout = (IndicatorTabLayout) rootView.findViewById(R.id.tab_layout);

        // 班级头像
        groupImageView = (RoundImageView) findViewById(R.id.group_image);

        // If the photo URL contains "logo.png" and the app is in both school and trial mode, an
        // empty URL is passed and no photo is loaded. In every other case the URL is used as
        // given. For example, a ".../logo.png" URL in school trial mode displays "".
        String imageUrl = groupInfo.photoUrl;
        if (!TextUtils.isEmpty(groupInfo.photoUrl) && groupInfo.photoUrl.contains("logo.png")) {
            if (AppContext.isSchoolMode() && AppContext.isTrialMode()) {
                imageUrl = "";
            } else {
                imageUrl = groupInfo.photoUrl;
            }
        }
        AppContext.imageLoader.display(imageUrl, groupImageView);

        TextView editGroupImage = findViewById(R.id.edit_group_image);
        editGroupImage.setOnClickListener(this::onGroupImageClick);
        // Visibility is decided once, when the header is built. It needs both management rights
        // and a network at that moment and is not re-checked later.
        editGroupImage.setVisibility((canManageGroup() && DeviceUtils.hasNetwork()) ? View.VISIBLE : View.GONE);

        // 班级的名称
        groupNameView = (TextView) findViewById(R.id.group_name);
        groupNameView.setText(groupInfo.title);

        ImageView editGroupName = findViewById(R.id.edit_group_name);
        editGroupName.setOnClickListener(this::onGroupNameClick);
        editGroupName.setVisibility((canManageGroup() && DeviceUtils.hasNetwork()) ? View.VISIBLE : View.GONE);

        // 班级创建人
        TextView creatorView = findViewById(R.id.group_creator);
        // Label followed by the creator's nickname; getCreator() must return a non-null user here.
        creatorView.setText(h.c(R.string.title_cjr_sub) + groupInfo.getCreator().nickname);

        // 班级成员数
        memberCountView = (TextView) findViewById(R.id.group_member_count);

        // Initial count comes from the group itself. The public setMemberCount lets other code
        // update it later.
        setMemberCount(groupInfo, groupInfo.userCount);

        findViewById(R.id.group_class_code).setOnClickListener(v -> showClassCode());
        findViewById(R.id.group_delete).setOnClickListener(v -> deleteGroup());
    }

    private void onGroupImageClick(View v) {
        changeGroupImage();
    }

    private void onGroupNameClick(View v) {
        editClassName();
    }

    /**
     * 设置班级成员数
     */
    public void setMemberCount(SGroupInfo groupInfo, String userCount) {
        // A null group shows the label followed by a dash placeholder. Otherwise the text is label
        // + userCount + "/" + studentMaxCount; for example, userCount "12" with a maximum of 50
        // gives "…12/50".
        if (groupInfo == null) {
            memberCountView.setText(String.format("%s%s", h.c(R.string.description_class_usercount), "——"));
        } else {
            memberCountView.setText(String.format("%s%s/%s", h.c(R.string.description_class_usercount), userCount, groupInfo.studentMaxCount));
        }
    }

    /**
     * 编辑班级信息
     */
    public void editClassName() {
        // Editable names open the helper's name editor with a limit of 30, and refreshGroupName
        // runs afterwards. Otherwise SelectClassHelper picks another class and passes it to
        // updateGroupInfo.
        if (AppContext.isClassNameEditable()) {
            classInfoHelper.editName(this.groupInfo, 30, this::refreshGroupName, h.c(R.string.description_set_class_name_num_limit));
        } else {
            new SelectClassHelper(getHostActivity()).selectClass(groupInfo, this::updateGroupInfo);
        }
    }

    /**
     * 修改班级名称，通知客户， 更新UI
     */
    private void refreshGroupName(boolean isSuccess) {
        // Reads the new name back from the helper rather than from groupInfo. The result is set on
        // the host activity whatever isSuccess is.
        groupNameView.setText(classInfoHelper.getName());
        getHostActivity().setResult(ClassInfoHelper.RESULT_UPDATED, new Intent().putExtra(EXTRA_GROUP_INFO, groupInfo));
    }

    /**
     * 班级换了之后，更新信息
     */
    private void updateGroupInfo(SGroupInfo groupInfo) {
        // Null or untitled selections are ignored, so the screen keeps its current group.
        if (groupInfo != null && !TextUtils.isEmpty(groupInfo.title)) {
            this.groupInfo = groupInfo;
            groupNameView.setText(groupInfo.title);
            getHostActivity().setResult(ClassInfoHelper.RESULT_UPDATED, new Intent().putExtra(EXTRA_GROUP_INFO, groupInfo));
        }
    }

    /**
     * 更换班级头像
     */
    public void changeGroupImage() {
        // Repeats the visibility check, because this method is public and can be called without
        // the button.
        if (!canManageGroup()) return;
        classInfoHelper.pickImage(this::updateGroupImage);
    }

    /**
     * 修改图像完成
     */
    private void updateGroupImage(boolean isSuccess, String groupImageUrl) {
        // On failure the previously loaded photo stays.
        if (isSuccess) {
            AppContext.imageLoader.display(groupImageUrl, groupImageView);
        }
    }

    /**
     * 解散班级
     */
    public void deleteGroup() {
        // Managers see a confirm dialog first, and its positive button calls confirmDelete.
        // Everyone else goes straight to the helper's other delete overload, which also takes the
        // delete message. Both paths then set RESULT_DELETED, post the same event and finish.
        if (canManageGroup()) {
            new ConfirmDialog(getHostActivity()).setTitleText(h.c(R.string.title_t_shi)).setMessage(h.c(R.string.message_alt_group_info_delete_class)).setNegativeButton(R.string.button_q_xiao, null).setPositiveButton(R.string.button_q_ding, v -> confirmDelete(v)).show();
        } else {
            classInfoHelper.delete(this::onDeleteConfirmed, AppContext.events.deleteMessage);
        }
    }

    private void confirmDelete(View v) {
        classInfoHelper.delete(this::onGroupDeleted);
    }

    private void onGroupDeleted(boolean successful) {
        // Runs whatever the successful flag is. The result is set before finish() so the caller
        // receives it.
        setResult(ClassInfoHelper.RESULT_DELETED);
        AppContext.events.eventBus.post(69, (Object) null);
        finish();
    }

    private void onDeleteConfirmed(boolean successfully) {
        setResult(ClassInfoHelper.RESULT_DELETED);
        AppContext.events.eventBus.post(69, (Object) null);
        finish();
    }

    /**
     * 显示班级邀请码
     */
    public void showClassCode() {
        // No signed-in user means nothing is shown.
        if (AppContext.session.user == null) {
            return;
        }
        // Users with token type username2 only get a no-permission toast. All other users get the
        // QR dialog with copy, reset and share callbacks.
        if (AppContext.session.user.tokenType != eTokenType.username2) {
            GroupQrDialog qrDialog = new GroupQrDialog(this, groupInfo);
            qrDialog.setListener(new GroupQrDialog.Listener() {
                @Override
                public void onCopySuccess() {
                    showToast(h.c(R.string.message_tst_copy_success));
                }

                @Override
                public void onCodeReset() {
                    showToast(h.c(R.string.message_tst_class_request_code_reset_success));
                }

                @Override
                public void onShare(String classCode) {
                    // Sharing is skipped when the dialog hands back an empty or null code.
                    if (!TextUtils.isEmpty(classCode))
                        ShareUtils.shareClassCode(GroupManageActivityPort.this.getHostActivity(), groupInfo, classCode);
                }
            });
            qrDialog.show();
        } else {
            showToast(h.c(R.string.message_tst_visitors_without_permission));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the organization-schema list fragment and drops the references before the base
        // class tears down.
        if (listFragment != null) {
            listFragment.release();
            listFragment = null;
        }
        groupInfo = null;
        super.onDestroy();
    }

    /**
     * 判断是否可以管理班级
     */
    private boolean canManageGroup() {
        // True when the role may manage every class, or when the session user is this group's
        // creator. It reads groupInfo.creatorId, so it must not run after onDestroy has cleared
        // groupInfo.
        return AppRoles.canManageAllClasses() || AppContext.session.isCreator(groupInfo.creatorId);
    }
}
